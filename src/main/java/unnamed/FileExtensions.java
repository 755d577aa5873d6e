/*
 * Returns the part of the file's own name, without its directories, after the last dot via
 * substringAfterLast, with an empty fallback.
 */
package unnamed;

import java.io.File;

public abstract class FileExtensions extends FilePathExtensions {

    public static String getExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return StringUtils.substringAfterLast(name, '.', "");
    }
}
