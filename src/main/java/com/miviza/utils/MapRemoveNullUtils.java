/*
 * Removes map entries in place whose key, or whose value read as a String, is null or empty.
 */
package com.miviza.utils;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

public class MapRemoveNullUtils {

    /**
     * 删除map key 值为空  删除所有
     * @param map
     */
    public static void removeNullKey(Map map){
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())){
                iterator.remove();
            }
        }
    }

    /**
     * 删除map value 值为空  删除所有
     * @param map
     */
    public static void removeNullValue(Map map){
        // Removing through the key-set iterator also drops the mapping and avoids a
        // ConcurrentModificationException.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty((String) map.get(iterator.next()))){
                iterator.remove();
            }
        }
    }

}
