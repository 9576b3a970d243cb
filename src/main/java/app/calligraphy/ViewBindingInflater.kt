/*
 * Inflates a ViewBinding for a class by reflection. It searches the generic superclasses of clazz
 * for a type argument whose class implements ViewBinding, then calls that binding's static
 * inflate(LayoutInflater). The Method found is cached per clazz in a plain HashMap, so later calls
 * skip the search.
 */
package app.calligraphy

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.HashMap

object ViewBindingInflater {
    @JvmField
    val inflateMethodCache = HashMap<Class<*>, Method>()

    @JvmStatic
    fun inflateBinding(clazz: Class<*>, inflater: LayoutInflater): Any? {
         val inflateMethod = if (!inflateMethodCache.containsKey(clazz)) {
            findInflateMethod(clazz)
        } else {
            inflateMethodCache[clazz]!!
        }
        // The null receiver works because the generated inflate method is static.
        return inflateMethod.invoke(null, inflater)
    }
    private fun findInflateMethod(clazz: Class<*>): Method {
        // For A : Base<MainBinding>, the first check finds MainBinding. If A extends an
        // unparameterized class, each pass moves up one level until a parameterized superclass
        // supplies the binding.
        var superClasses = findTypeParameters(clazz.genericSuperclass)
        var toFindSuperClass: Class<*>? = clazz.superclass
        // Walk up the hierarchy until a ViewBinding type argument is found
        while (true) {
            // Only directly declared interfaces are checked, so the type argument must itself
            // declare ViewBinding.
            if (superClasses != null && superClasses.any { it.interfaces.contains(ViewBinding::class.java) }) {
                return superClasses.first { it.interfaces.contains(ViewBinding::class.java) }
                    .getMethod("inflate", LayoutInflater::class.java).apply {
                        inflateMethodCache[clazz] = this
                    }
            }
            // Reaching Any with no match throws.
            if (toFindSuperClass == Any::class.java) {
                throw  RuntimeException("class ${clazz.canonicalName} has No Typed Parameters!")
            }
            superClasses = findTypeParameters(toFindSuperClass!!.genericSuperclass)
            toFindSuperClass = toFindSuperClass.superclass
        }
    }
    private fun findTypeParameters(type: Type?): ArrayList<Class<*>>? {
        if (type !is ParameterizedType) return null
        // Each type argument is cast to Class, so a type argument that is itself generic or a type
        // variable throws ClassCastException.
        return ArrayList(type.actualTypeArguments.asList().map { it as Class<*> })
    }}
