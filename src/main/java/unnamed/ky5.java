/*
 * Singleton wo5 whose a() reads ez5.a, discards it, and returns km6.a().
 */
package unnamed;

import java.util.List;

public final class ky5 implements wo5
{
    public static final ky5 a;
    
    @Override
    public final Object a() {
        List list = ez5.a;
        return km6.a();
    }
    
    static {
        a = new ky5();
    }
}
