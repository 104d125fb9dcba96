/*
 * Checks and requests Android runtime permissions. A single check picks the API by platform level,
 * and hasAllPermissions builds on that check. Other helpers read the app's requested-permission
 * list, inspect the protection level of a permission defined by a system app, and start a request
 * tagged with REQUEST_CODE.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 权限工具类
 * 提供判断和申请 Android 运行时权限适配
 */
public class PermissionUtils {

	/**
	 * The activity's onRequestPermissionsResult receives this code and can use it to match the
	 * answer to this request.
	 */
	public static final int REQUEST_CODE = 1;
	public static boolean hasPermission(Context context, String sn) {
		boolean hasPermission;
		// Android 6 以上，判断是否有运行时权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			hasPermission = ContextCompat.checkSelfPermission(context, sn) == PackageManager.PERMISSION_GRANTED;
		} else {
			hasPermission = context.getPackageManager().checkPermission(sn, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
		}
		return hasPermission;

	}

	/**
	 * 判断是否拥有全部指定权限*/
	public static boolean hasAllPermissions(Context context, String... sns) {
		// Stops at the first missing permission, and an empty argument list returns true.
		for (String s : sns) {
			if (!hasPermission(context, s)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断清单中是否声明了包含指定名称的权限*/
	public static boolean isPermissionDeclared(Context context, String sn) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			for (String requestedPermission : pi.requestedPermissions) {
				// This is a substring match, so a short name matches any declared permission that
				// contains it.
				if (requestedPermission.contains(sn)) {
					return true;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// ignore
		}
		return false;
	}

	/**
	 * 判断系统是否支持运行时权限，即是否是 Android 6.0 或以上*/
	public static boolean isRuntimePermissionSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * 若某权限由系统应用定义且为危险级别，检查另一权限是否未被授予
	 * @param context
	 * @return 未授予返回 true，否则或出错返回 false
	 */
	public static boolean isSystemPermissionMissing(Context context) {
		try {
			PermissionInfo pi = context.getPackageManager().getPermissionInfo(StringDecoder2.decode(new byte[]{}, 203), 0);
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(pi.packageName, 0);

			// This counts only when the defining package is a system app and the base protection
			// level, with flag bits masked off, is dangerous.
			if (pi != null && (pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 64)) != PackageManager.PERMISSION_GRANTED) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		// Any lookup failure ends up here and gives false, for example an unknown permission name,
		// which makes getPermissionInfo throw.
		return false;
	}

	/**
	 * 申请权限
	 * @param activity activity
	 * @param permission 权限
	 */
	public static void requestPermissions(Activity activity, String... permission){
		// A null or empty list returns without making a request, and any exception from the
		// request is swallowed.
		if(permission == null || permission.length <= 0){
			return;
		}
		try {
			ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE);
		} catch (Exception e) {
		}
	}
}
