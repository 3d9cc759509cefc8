/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package app.model;

public class SpacerModel {
}
