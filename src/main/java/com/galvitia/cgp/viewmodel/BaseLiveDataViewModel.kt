package com.galvitia.cgp.viewmodel

import androidx.lifecycle.ViewModel

/** Base of the view models that hand their state to data-binding layouts through LiveData. */
abstract class BaseLiveDataViewModel : ViewModel()
