package analytics

/**
 * Receives the app's and the reader's analytics. What a tracker takes is told by the kinds it also
 * is (screens, events, purchases, errors, sessions).
 */
interface Tracker
