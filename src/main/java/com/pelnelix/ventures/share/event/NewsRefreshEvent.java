/*
 * Field-less event type; receiving an instance is itself the whole message.
 */
package com.pelnelix.ventures.share.event;

public class NewsRefreshEvent {
}
