/*
 * Holds an ordered list of x94 entries, applies each of them to a bean, and builds a rebound copy
 * under a new config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used for containing ordered list of things.
 */
public class ElementList
{
    public final List items;

    public ElementList()
    {
        items = new ArrayList<>();
    }

    public ElementList(List items)
    {
        this.items = items;
    }

    public void add(x94 propDef) {
        items.add(propDef);
    }

    /**
     * Each entry gets its own g92 from provider.i1(), with L0() called on it before prop.n, so
     * entries never share one parser's position. The same bean is returned once every entry has
     * run; with an empty list it comes back unchanged.
     */
    public Object applyAll(g92 parser, so0 ctxt, Object bean, yr4 provider)
    {
        for (int i = 0, len = items.size(); i < len; ++i) {
            x94 prop = (x94) items.get(i);
            // each property reads from its own parser over the buffered content
            g92 view = provider.i1();
            view.L0();
            prop.n(view, ctxt, bean);
        }
        return bean;
    }

    /**
     * Method for re-linking
     */
    public ElementList rebind(yz2 config)
    {
        // Each entry is replaced by prop.K using the config's c value for its name. Its type is
        // swapped through L only when type.p(config) returns a different object. The result is a
        // new list with the same order and size, and this one is left untouched.
        final int len = items.size();
        ArrayList newItems = new ArrayList<>(len);
        for (x94 prop : (List<x94>) items) {
            prop = prop.K(config.c(prop.getName()));
            c72 type = prop.v();
            if (type != null) {
                c72 newType = type.p(config);
                if (newType != type) {
                    prop = prop.L(newType);
                }
            }
            newItems.add(prop);
        }
        return new ElementList(newItems);
    }
}
