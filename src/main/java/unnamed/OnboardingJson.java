package unnamed;

import java.util.List;

/**
 * The onboarding slides document: pages with a title, a text and an image path relative to the
 * server's base URL.
 */
public class OnboardingJson {

    public static class OnboardingPages {
        public final List<OnboardingItem> items;

        public OnboardingPages(List<OnboardingItem> items) {
            this.items = items;
        }

        public List<OnboardingItem> getItems() {
            return items;
        }
    }

    public static class OnboardingItem {
        public final String title;
        public final String description;
        public String imagePath;

        public OnboardingItem(String title, String description, String imagePath) {
            this.title = title;
            this.description = description;
            this.imagePath = imagePath;
        }
    }
}
