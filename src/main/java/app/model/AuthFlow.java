/*
 * Two authentication flow kinds; name() and valueOf use these exact lowercase spellings.
 */
package app.model;

public enum AuthFlow {
    web,
    authorization_code
}
