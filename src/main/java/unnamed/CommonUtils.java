/*
 * Static helpers that read the google_app_id string resource for a package, deep-copy an object by
 * serializing it and reading it back, and map a value to a result through two parallel arrays.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class CommonUtils {

  /**
   * 仅提取 <resources> 中的 google_app_id。
   */
  @Nullable
  public static String getGoogleAppId(
      @NonNull Context context,
      @Nullable String developerAppId,
      @Nullable String packageName) {
    ArgumentChecks.checkNotNull(context); // 上下文必须为非空

    // A null or empty packageName falls back to the package that the context's resources belong
    // to.
    return GoogleConfigReader.getGoogleAppId(
        "google_app_id",
        context.getResources(),
        TextUtils.isEmpty(packageName)
            ? GoogleConfigReader.getResourcePackage(context)
            : packageName);
  }

  /**
   * 使用 ObjectInputStream 克隆可序列化对象。
   */
  @Nullable
  public static Object cloneSerializable(@Nullable Object obj) {
    // Null comes back as null without any stream being opened.
    if (obj == null) {
      return null;
    }

    ObjectOutputStream oos = null;
    ObjectInputStream input = null;
    try {
      try {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        oos.flush();
        input = new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray()));
        // The result is a new object graph. obj and everything it references must be Serializable;
        // otherwise writeObject throws an IOException and the method returns null.
        return input.readObject();
      } finally {
        if (oos != null) {
          oos.close();
        }
        if (input != null) {
          input.close();
        }
      }
    } catch (IOException | ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * 返回与 value 相等的第一个键所对应的值，
   * 找不到时返回 null。
   */
  @Nullable
  public static String lookupValue(
      @Nullable String value,
      @NonNull String[] keys,
      @NonNull String[] values) {
    ArgumentChecks.checkNotNull(keys);
    ArgumentChecks.checkNotNull(values);

    // Arrays of unequal length are compared only up to the shorter one; for example, 3 keys and 2
    // values check keys 0 and 1 only.
    int n = Math.min(keys.length, values.length);
    for (int i = 0; i < n; i++) {
      String key = keys[i];
      // A null value matches only a null key.
      if (value == null && key == null) {
        return values[i];
      }
      if (value != null && value.equals(key)) {
        return values[i];
      }
    }
    return null;
  }
}
