/*
 * Asks the config view model's repository to set its config data from the remote source, passing
 * callback on to it.
 */
package app.ads2

suspend fun Any.loadRemoteConfig(callback: () -> Unit) {
    // The receiver must be a ConfigViewModel, or the cast throws.
    val viewModel = this as ConfigViewModel
    viewModel.repository.setConfigDataFromRemote(callback)
}
