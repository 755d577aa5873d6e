/*
 * Models a document as a node that can report whether it exists, its name, its URI and its child
 * documents, with a link to its parent. The factories make root nodes with a null parent.
 * fromTreeUri first turns a tree URI into the document URI of that tree's root document.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class DocumentFile {

    public final DocumentFile parent;

    public DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }

    public static DocumentFile fromSingleUri(Context context, Uri uri) {
        return new SingleDocumentFile(null, context, uri);
    }

    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        return new TreeDocumentFile(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)));
    }

    public abstract boolean exists();

    public abstract DocumentFile[] listFiles();

    public abstract String getName();

    public abstract Uri getUri();
}
