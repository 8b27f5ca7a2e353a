package interruption;

/**
 * The recording a SessionController pauses, resumes and stops.
 */
public interface RecordingControl {
}
