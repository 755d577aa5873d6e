/*
 * Interface giving an enabled flag, a preferences object and a Snapshot.
 */
package unnamed;

public interface PreferencesSource {
   boolean isEnabled();

   androidx.datastore.preferences.protobuf.r getPreferences();

   Snapshot getSnapshot();
}
