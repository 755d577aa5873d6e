/*
 * Feeds the onboarding pager with one page per item. Each page is built in code as a vertical
 * layout with an image over a title and a text. On bind, the text is set at once and the image is
 * fetched by a background thread. The result is posted back to the view and applied only if the
 * holder still waits for the same URL.
 */
package pl.pelvovik.extafreenew.onboarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import unnamed.OnboardingJson;

/**
 * The slides of OnBoarding's pager: each page shows its image (fetched from its URL off the main
 * thread), its title and its text.
 */
public class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.PageHolder> {
    private final List<OnboardingJson.OnboardingItem> pages;

    public OnboardingAdapter(List<OnboardingJson.OnboardingItem> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        OnboardingJson.OnboardingItem item = pages.get(position);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        // Clears the picture of the page this recycled holder showed before, so it does not appear
        // while the new one loads.
        holder.image.setImageDrawable(null);
        // The tag records which URL this holder currently waits for.
        holder.image.setTag(item.imagePath);
        // A new thread per bind keeps the network read off the main thread.
        new Thread(() -> {
            Bitmap bitmap = null;
            // Any failure, whether a bad URL, a read error or an undecodable stream, leaves bitmap
            // null and the image empty.
            try (InputStream in = new URL(item.imagePath).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap loaded = bitmap;
            // post runs the update on the view's UI thread, where views may be changed.
            holder.image.post(() -> {
                // If the holder was rebound to another page while loading, its tag no longer
                // matches and the late bitmap is dropped.
                if (loaded != null && item.imagePath.equals(holder.image.getTag())) {
                    holder.image.setImageBitmap(loaded);
                }
            });
        }).start();
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        public PageHolder(LinearLayout page) {
            super(page);
            image = new ImageView(page.getContext());
            title = new TextView(page.getContext());
            description = new TextView(page.getContext());
            title.setGravity(Gravity.CENTER);
            description.setGravity(Gravity.CENTER);
            // With height 0 and weight 1, the image takes all height left over after the title and
            // the text.
            page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            page.addView(title);
            page.addView(description);
        }
    }
}
