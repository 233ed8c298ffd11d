/*
 * The three outcomes an action can end in: cancelled, failed or succeeded.
 */
package app.model;

public enum ActionResult {
    Cancel,
    Error,
    Success
}
