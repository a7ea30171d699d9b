package com.galvitia.cgp.ui.adapter

import app.ui.adapter.BaseViewHolder

/** The row holder of the cinema lists: the app's BaseViewHolder. */
typealias BaseCommonViewHolder = BaseViewHolder
