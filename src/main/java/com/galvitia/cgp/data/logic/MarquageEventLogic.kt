package com.galvitia.cgp.data.logic

/**
 * The analytics tagging of the screens and actions; MarquageEventLogicImpl sends the events.
 */
interface MarquageEventLogic
