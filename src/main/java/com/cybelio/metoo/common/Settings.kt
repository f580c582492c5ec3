/*
 * Keeps the signed-in VK user's token, id, names and profile image URL, plus a separate
 * unauthenticated token and user id, in one private SharedPreferences file. Every accessor reaches
 * that file through prefs, so all values share one store and persist across launches. Writes use
 * apply, which updates the in-memory copy at once and saves to disk in the background.
 */
package com.cybelio.metoo.common

import android.content.Context
import android.content.SharedPreferences
import com.cybelio.metoo.app.GlobalApplication
import com.cybelio.metoo.model.VKUserModel

object Settings {

    private const val KEY_VK_ACCESS_TOKEN = "auth_token"
    private const val KEY_VK_USER_ID = "vk_user_id"
    private const val KEY_VK_USER_FIRST_NAME = "vk_user_first_name"
    private const val KEY_VK_USER_LAST_NAME = "vk_user_last_name"
    private const val KEY_VK_PROFILE_IMG_URL = "vk_user_profile_img_url"
    private const val KEY_UNAUTH_ACCESS_TOKEN = "unauth_token"
    private const val KEY_UNAUTH_USER_ID = "unauth_user_id"

    /**
     * An unset token reads back as an empty string, not null.
     */
    var accessToken: String
        get() = prefs.getString(KEY_VK_ACCESS_TOKEN, "")!!
        set(appToken) =
            prefs.edit().putString(KEY_VK_ACCESS_TOKEN, appToken).apply()

    var unauthAccessToken: String
        get() = prefs.getString(KEY_UNAUTH_ACCESS_TOKEN, "")!!
        set(appToken) =
            prefs.edit().putString(KEY_UNAUTH_ACCESS_TOKEN, appToken).apply()

    @JvmStatic
    fun setVkUserData(vkAccessToken: String) {
        prefs.edit().putString(KEY_VK_ACCESS_TOKEN, vkAccessToken).apply()
    }

    @JvmStatic
    fun setVkUserData(userData: VKUserModel) {
        // All four profile fields go through one editor, so they are saved together rather than in
        // separate writes.
        prefs.edit().putInt(KEY_VK_USER_ID, userData.id)
            .putString(KEY_VK_USER_FIRST_NAME, userData.first_name)
            .putString(KEY_VK_USER_LAST_NAME, userData.last_name)
            .putString(KEY_VK_PROFILE_IMG_URL, userData.photo_max_orig)
            .apply()
    }

    // The VK user setters below store the value in the preferences that the getters read.
    var userVkImgUrl: String
        get() = prefs.getString(KEY_VK_PROFILE_IMG_URL, "")!!
        set(value) {
            prefs.edit().putString(KEY_VK_PROFILE_IMG_URL, value).apply()
        }

    var userVkFirstName: String
        get() = prefs.getString(KEY_VK_USER_FIRST_NAME, "")!!
        set(value) {
            prefs.edit().putString(KEY_VK_USER_FIRST_NAME, value).apply()
        }

    var userVkLastName: String
        get() = prefs.getString(KEY_VK_USER_LAST_NAME, "")!!
        set(value) {
            prefs.edit().putString(KEY_VK_USER_LAST_NAME, value).apply()
        }

    /**
     * Returns -1 when no VK id is stored, while unauthUserId falls back to 0.
     */
    var userVkId: Int
        get() = prefs.getInt(KEY_VK_USER_ID, -1)
        set(value) {
            prefs.edit().putInt(KEY_VK_USER_ID, value).apply()
        }

    var unauthUserId: Int
        get() = prefs.getInt(KEY_UNAUTH_USER_ID, 0)
        set(id) =
            prefs.edit().putInt(KEY_UNAUTH_USER_ID, id).apply()

    /**
     * A getter rather than a stored field, so every access fetches the preferences from the
     * application instance, which must already exist.
     */
    private val prefs: SharedPreferences
        get() = GlobalApplication.getInstance().getSharedPreferences("metoo.video", Context.MODE_PRIVATE)
}
