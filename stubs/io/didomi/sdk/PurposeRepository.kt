// Stand-in for io.didomi.sdk.PurposeRepository, the consent SDK's reflection helper that reaches the
// third-party SDKs it forwards consent to (vendor SDK, not served by any registry): a method or a static
// field of a class that may not be in the app, null (and logged) when it is not.
package io.didomi.sdk

import java.lang.reflect.Method

internal class PurposeRepository {
    fun findMethod(sdkName: String, className: String, methodName: String, vararg parameterTypes: Class<*>?): Method? =
        try {
            Class.forName(className).getMethod(methodName, *parameterTypes)
        } catch (e: ClassNotFoundException) {
            Log.d("$sdkName: $className is not in the app")
            null
        } catch (e: NoSuchMethodException) {
            Log.e("$sdkName: no method $methodName in $className", e)
            null
        }

    fun getFieldValue(sdkName: String, className: String, fieldName: String): Any? =
        try {
            Class.forName(className).getField(fieldName).get(null)
        } catch (e: ReflectiveOperationException) {
            Log.e("$sdkName: no field $fieldName in $className", e)
            null
        }
}
