package app.events;

import events.AudioSilencedEvent;

/**
 * The system silenced the microphone of this app's recording.
 */
public class MicSilencedEvent extends AudioSilencedEvent {
}
