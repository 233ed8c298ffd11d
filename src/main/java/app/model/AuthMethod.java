/*
 * Two ways to authenticate; valueOf must be given these exact lowercase names.
 */
package app.model;

public enum AuthMethod {
    browser,
    wallet
}
