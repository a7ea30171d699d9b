package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.News

/** The news of the explorer. */
class OnGetNewsListEvent(val newsList: List<News>)
