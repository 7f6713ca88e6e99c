/*
 * Reports this app's package facts: name, version, install and update times, installer and
 * signing-certificate MD5. It also gives the app id and channel from EnvConfig. Each getter
 * fetches the context from EnvHelper on every call and returns "", 0 or 0L when no context or
 * package info is available. isNewUser and isJustUser compare those times, and getDisplayInfo
 * joins the version, channel and Android release into one line.
 */
package org.garnorio.base.libenvironment.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import org.garnorio.base.libenvironment.EnvConfig
import org.garnorio.base.libenvironment.EnvHelper
import org.garnorio.base.libenvironment.EnvironmentInfo
import java.security.MessageDigest

/** This app's package facts, read from the package manager. */
object AppInfo {
    /**
     * One day in milliseconds, 86,400,000; the trailing L makes the final multiplication produce a
     * Long.
     */
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    private fun context(): Context? = EnvHelper.getContext()

    @Suppress("DEPRECATION")
    private fun packageInfo(flags: Int = 0): PackageInfo? = try {
        context()?.let { it.packageManager.getPackageInfo(it.packageName, flags) }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun getPackageName(): String = context()?.packageName ?: ""

    @JvmStatic
    fun getVersionName(): String = packageInfo()?.versionName ?: ""

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getVersionCode(): Int = packageInfo()?.versionCode ?: 0

    @JvmStatic
    fun getAppId(): String = EnvConfig.getActivationAppId() ?: ""

    @JvmStatic
    fun getChannel(): String = EnvConfig.getChannel() ?: ""

    /**
     * Delegates to EnvironmentInfo, so this is the install time cached there rather than a fresh
     * package-manager read.
     */
    @JvmStatic
    fun getInstallTime(): Long = EnvironmentInfo.getInstallTime()

    @JvmStatic
    fun getUpdateTime(): Long = packageInfo()?.lastUpdateTime ?: 0L

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getInstallSource(): String = try {
        context()?.let { it.packageManager.getInstallerPackageName(it.packageName) } ?: ""
    } catch (e: IllegalArgumentException) {
        ""
    }

    /** MD5 of the first signing certificate, in hex; empty when there is none. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getSignatureMd5(): String {
        // Only the first signature is hashed. A missing package, a null signatures array or an
        // empty one all return "".
        val signature = packageInfo(PackageManager.GET_SIGNATURES)?.signatures?.firstOrNull() ?: return ""
        // Each digest byte becomes two lowercase hex digits, so the result has 32 characters.
        return MessageDigest.getInstance("MD5").digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    /** Installed within the last day. */
    @JvmStatic
    fun isNewUser(): Boolean = System.currentTimeMillis() - getInstallTime() < DAY_MS

    /** Never updated since the install. */
    @JvmStatic
    fun isJustUser(): Boolean = getUpdateTime() == getInstallTime()

    /** "version (code) channel / Android release" for the about page. */
    @JvmStatic
    fun getDisplayInfo(): String =
        "${getVersionName()} (${getVersionCode()}) ${getChannel()} / Android ${Build.VERSION.RELEASE}"
}
