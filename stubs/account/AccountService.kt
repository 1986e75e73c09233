// Stand-in for the account service's deregistration (the account backend is not rebuilt): it answers success.
package account

object AccountService {
    fun deregister(callback: (Boolean) -> Unit) = callback(true)
}
