/*
 * Holds one public text string, set at construction and read through getText.
 */
package unnamed;

public class TextHolder {

    public String text;

    public TextHolder(String initial) {
        this.text = initial;
    }

    public String getText() {
        return this.text;
    }

}
