/*
 * No fields: the event type alone is the signal to receivers.
 */
package com.pelnelix.ventures.tm_news.event;

public class ScrollToPositionEvent {
}
