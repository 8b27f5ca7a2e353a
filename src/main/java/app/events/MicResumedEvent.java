package app.events;

import events.AudioUnsilencedEvent;

/**
 * The microphone of this app's recording is no longer silenced.
 */
public class MicResumedEvent extends AudioUnsilencedEvent {
}
