package config

/**
 * Per-build switches that hide entries of the mine screen; an entry is hidden only when set to true.
 */
class CustomConfig {

    var hidePermission: Boolean? = null
    var hideLanguage: Boolean? = null
    var hideMapSwitch: Boolean? = null

    companion object {
        val instance = CustomConfig()
    }
}
