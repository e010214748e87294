/*
 * Casts the receiver to ConfigViewModel and has its repository load stored config, passing a
 * callback that does nothing.
 */
package app.ads2

suspend fun Any.loadStoredConfig() {
    (this as ConfigViewModel).repository.setConfigDataFromDataStore {}
}
