package com.melvarel.sdk;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

/**
 * Manages push and events livedata instances
 *
 * @see #getTokenEvent()
 * @see #getClickedButtonEvent()
 * @see #getDisplayedMessageEvent()
 * @see #getDismissedMessageEvent()
 * @see #getInAppMessagesEvent()
 * @see #getInAppContentsEvent()
 * @see #getCustomEvent()
 */
public class SMObserverManager
{
   /**
    * Each event is created on first access through its getter, so observers and publishers share
    * one instance. The fields stay null until a getter has run.
    */
   LiveEvent<String> tokenEvent = null;
   LiveEvent<SMInAppMessage[]> inAppMessagesEvent = null;
   LiveEvent<HashMap<String, Integer>> inAppContentsEvent = null;
   LiveEvent<SMNotificationButton> clickedButtonEvent = null;
   LiveEvent<Void> displayedMessageEvent = null;
   LiveEvent<Void> dismissedMessageEvent = null;
   LiveEvent<String> customEvent = null;

   LiveEvent<SMNotificationButton> getClickedButtonEvent()
   {
      if (clickedButtonEvent == null)
      {
         clickedButtonEvent = new LiveEvent<>();
      }

      return clickedButtonEvent;
   }

   LiveEvent<String> getCustomEvent()
   {
      if (customEvent == null)
      {
         customEvent = new LiveEvent<>();
      }

      return customEvent;
   }

   LiveEvent<HashMap<String, Integer>> getInAppContentsEvent()
   {
      if (inAppContentsEvent == null)
      {
         inAppContentsEvent = new LiveEvent<>();
      }

      return inAppContentsEvent;
   }

   LiveEvent<SMInAppMessage[]> getInAppMessagesEvent()
   {
      if (inAppMessagesEvent == null)
      {
         inAppMessagesEvent = new LiveEvent<>();
      }

      return inAppMessagesEvent;
   }

   LiveEvent<Void> getDismissedMessageEvent()
   {
      if (dismissedMessageEvent == null)
      {
         dismissedMessageEvent = new LiveEvent<>();
      }

      return dismissedMessageEvent;
   }

   LiveEvent<Void> getDisplayedMessageEvent()
   {
      if (displayedMessageEvent == null)
      {
         displayedMessageEvent = new LiveEvent<>();
      }

      return displayedMessageEvent;
   }

   /**
    * Returned as LiveData so callers of this getter can observe values but cannot post them.
    */
   LiveEvent<String> getTokenEvent()
   {
      if (tokenEvent == null)
      {
         tokenEvent = new LiveEvent<>();
      }

      return tokenEvent;
   }

   /**
    * Listens for button clicks
    *
    * @param lifecycleOwner The desired LifecycleOwner
    * @param observer       The observer that will receive the events
    */
   public void observeClickedButton(LifecycleOwner lifecycleOwner, Observer<SMNotificationButton> observer)
   {
      // Observation follows the owner's lifecycle: the observer receives values only while the
      // owner is at least started, and it is removed when the owner is destroyed.
      getClickedButtonEvent().observe(lifecycleOwner, observer);
   }

   /**
    * Listens for messages being dismissed
    *
    * @param lifecycleOwner The desired LifecycleOwner
    * @param observer       The observer that will receive the events
    */
   public void observeDismissedMessage(LifecycleOwner lifecycleOwner, Observer<Void> observer)
   {
      getDismissedMessageEvent().observe(lifecycleOwner, observer);
   }

   /**
    * Listens for messages being displayed
    *
    * @param lifecycleOwner The desired LifecycleOwner
    * @param observer       The observer that will receive the events
    */
   public void observeDisplayedMessage(LifecycleOwner lifecycleOwner, Observer<Void> observer)
   {
      getDisplayedMessageEvent().observe(lifecycleOwner, observer);
   }

   /**
    * Listens for custom events
    *
    * @param lifecycleOwner The desired LifecycleOwner
    * @param observer       The observer that will receive the events
    */
   public void observeEvent(LifecycleOwner lifecycleOwner, Observer<String> observer)
   {
      getCustomEvent().observe(lifecycleOwner, observer);
   }

   /**
    * Listens for in-app contents
    *
    * @param lifecycleOwner The desired LifecycleOwner
    * @param observer       The observer that will receive the events
    */
   public void observeInAppContents(LifecycleOwner lifecycleOwner, Observer<HashMap<String, Integer>> observer)
   {
      getInAppContentsEvent().observe(lifecycleOwner, observer);
   }

   /**
    * Listens for in-app messages
    *
    * @param lifecycleOwner The desired LifecycleOwner
    * @param observer       The observer that will receive the events
    */
   public void observeInAppMessages(LifecycleOwner lifecycleOwner, Observer<SMInAppMessage[]> observer)
   {
      getInAppMessagesEvent().observe(lifecycleOwner, observer);
   }

   /**
    * Listens for token updates.
    *
    * @param lifecycleOwner The desired LifecycleOwner
    * @param observer       The observer that will receive the events
    */
   public void observeToken(LifecycleOwner lifecycleOwner, Observer<String> observer)
   {
      getTokenEvent().observe(lifecycleOwner, observer);
   }
}
