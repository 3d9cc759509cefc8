/*
 * Plain data holder for a title, author and link string.
 */
package app.youtube.model;

public class NavigationButton {
    public String title;
    public String author;
    public String link;
}
