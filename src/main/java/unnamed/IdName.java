/*
 * Holds an integer id paired with a name; both fields are public and mutable.
 */
package unnamed;

public class IdName {

    public int id;
    public String name;

    public IdName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {return id;}

    public String getName() {return name;}
}
