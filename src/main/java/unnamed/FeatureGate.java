package unnamed;

/**
 * Informacja o bramkach dla funkcji.
 */
public interface FeatureGate {

   /**
    * Informuje czy dana funkcja jest włączona.
    *
    * @return {@code true}, jeżeli funkcja jest włączona, w innym przypadku {@code false}
    */
   boolean isEnabled();

   /**
    * Informuje, czy funkcja jest gotowa.
    *
    * @return {@code true}, jeżeli funkcja jest gotowa do użycia, w innym przypadku {@code false}
    */
   boolean isReady();

   /**
    * Informuje, czy funkcja jest widoczna.
    *
    * @return {@code true}, jeżeli funkcja jest widoczna. W innym przypadku {@code false}
    */
   boolean isVisible();
}
