package app.config

/**
 * Update policy from the remote config.
 *
 * An update is required when minVersionCode is above 0 and above the
 * version code checked in [RemoteConfigRepository.isUpdatePolicyValid].
 */
data class UpdatePolicy(
    val latestVersionCode: Int = 0,
    val minVersionCode: Int = 0,
    val apkUrl: String? = null,
    val message: String? = null
)
