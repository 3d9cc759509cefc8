/*
 * Empty class with no fields or methods, usable as a common supertype.
 */
package app.model;

public class BaseModel {
}
