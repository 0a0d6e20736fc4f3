/*
 * Empty public class with no fields, methods or behaviour.
 */
package app.host;

public class PlaceholderStub {}
