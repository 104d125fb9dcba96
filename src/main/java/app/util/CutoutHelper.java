/*
 * Works out screen padding for a display cutout and returns it as a Padding built left, top,
 * right, bottom. On API 28 and later it reads the safe insets of the DisplayCutout on the
 * activity's root window insets; below that, getCutoutInsets tries a reflective notch query with
 * its reported size, then a system feature check, then a reflective method flag, and the last two
 * use the status bar height as top padding. Each check catches its errors and answers false, a
 * zero size or null, so null means no check found a cutout.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

import app.layout.Padding;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class CutoutHelper {
    /**
     * Loads a class by name through the context's class loader and invokes a public no-argument
     * method on it, casting the result to int[]. size starts as {0, 0} and the finally block
     * returns it, so a missing class, missing method, failed call or wrong return type all yield
     * {0, 0}.
     */
    public static int[] getNotchSizeFromSystem(Context context) {
        int[] size = new int[]{0, 0};

        try {
            ClassLoader loader = context.getClassLoader();
            Class targetClass = loader.loadClass(StringDecoder.decode(new byte[]{}, 109));
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, 244));
            // The class object is passed as receiver, which Method.invoke ignores for a static
            // method; for an instance method the call throws and is caught below.
            size = (int[])method.invoke(targetClass);
            return size;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return size;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int height = 0;
        // getIdentifier returns 0 when no resource matches the name, type and package, so the
        // height stays 0 instead of failing.
        int resourceId = context.getResources().getIdentifier(StringDecoder2.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 179));
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }

        return height;
    }

    public static boolean hasCutoutFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(StringDecoder2.decode(new byte[]{}, 100));
    }

    /**
     * Invokes a no-argument method of a reflectively loaded class and returns its Boolean; any
     * exception or error, including a null result that fails to unbox, ends in false.
     */
    public static boolean hasNotchReflective(Context context) {
        try {
            ClassLoader loader = context.getClassLoader();
            Class targetClass = loader.loadClass(StringDecoder2.decode(new byte[]{}, 160));
            Method method = targetClass.getMethod(StringDecoder2.decode(new byte[]{}, 74));
            return (Boolean)method.invoke(targetClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // errors are ignored and treated as "no notch"
        }
        return false;
    }

    public static boolean hasNotchMethodFlag(Context context) {
        try {
            ClassLoader loader = context.getClassLoader();
            Class targetClass = loader.loadClass(StringDecoder.decode(new byte[]{}, 163));
            Method[] methods = targetClass.getDeclaredMethods();
            if (methods == null) {
                return false;
            } else {
                // Declared methods are matched by name ignoring case; the first match is invoked
                // with the boxed int 32 as its only argument and its Boolean returned, and no
                // match gives false.
                for(int i = 0; i < methods.length; ++i) {
                    Method method = methods[i];
                    if (method != null && method.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 179))) {
                        return (Boolean)method.invoke(targetClass, 32);
                    }
                }

                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasNotchSystemProperty(Context context) {
        try {
            ClassLoader loader = context.getClassLoader();
            Class targetClass = loader.loadClass(StringDecoder2.decode(new byte[]{}, 49));
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, 237), String.class, Integer.TYPE);
            Object[] args = new Object[]{StringDecoder.decode(new byte[]{}, 60), 0};
            // The call passes a key and 0 as the fallback value; only a result of exactly 1 counts
            // as a notch, so 0, the fallback or any other number gives false.
            int value = (Integer)method.invoke(targetClass, args);
            if (value == 1) {
                return true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // errors are ignored and treated as "no notch"
        }
        return false;
    }

    public static Padding getFeatureInsets(Context context) {
        // When the feature is present but the status bar dimension is not found, this still
        // returns a non-null Padding with top 0, which ends the fallback chain in getCutoutInsets.
        return hasCutoutFeature(context) ? new Padding(0.0F, (float)getStatusBarHeight(context), 0.0F, 0.0F) : null;
    }

    public static Padding getReflectedInsets(Context context) {
        if (hasNotchReflective(context)) {
            // Only size[1] is used, as the top inset, and size[0] is ignored. A failed size query
            // gives {0, 0}, so this returns a Padding with top 0 rather than null.
            int[] size = getNotchSizeFromSystem(context);
            if (size != null && size.length >= 2) {
                return new Padding(0.0F, (float)size[1], 0.0F, 0.0F);
            }
        }

        return null;
    }

    public static Padding getInsetsByMethodCheck(Context context) {
        return hasNotchMethodFlag(context) ? new Padding(0.0F, (float)getStatusBarHeight(context), 0.0F, 0.0F) : null;
    }

    public static Padding getCutoutInsetsApi28(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        } else {
            // getRootWindowInsets returns null while the view is not attached, and
            // getDisplayCutout returns null when the screen has no cutout; both give null here.
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets == null) {
                return null;
            } else {
                DisplayCutout cutout = insets.getDisplayCutout();
                return cutout == null ? null : new Padding((float)cutout.getSafeInsetLeft(), (float)cutout.getSafeInsetTop(), (float)cutout.getSafeInsetRight(), (float)cutout.getSafeInsetBottom());
            }
        }
    }

    // API 28+ uses the display cutout; older versions try the reflective and feature checks in turn.
    public static Padding getCutoutInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            return getCutoutInsetsApi28(activity);
        } else {
            // The first non-null result wins; getFeatureInsets and getInsetsByMethodCheck return
            // null only when their checks are false, so a true check with zero height still stops
            // the search.
            Padding insets = getReflectedInsets(activity);
            if (insets == null) {
                insets = getFeatureInsets(activity);
            }

            if (insets == null) {
                insets = getInsetsByMethodCheck(activity);
            }

            return insets;
        }
    }
}
