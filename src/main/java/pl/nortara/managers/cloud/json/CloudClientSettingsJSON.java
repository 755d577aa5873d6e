/*
 * Holds a client's language, login and marketing flag. Language and marketing have setters, but
 * login can only be read.
 */
package pl.nortara.managers.cloud.json;

public class CloudClientSettingsJSON {
    private String language;
    private String login;
    /**
     * This is a boxed Boolean, so it can be null, unlike a primitive boolean.
     */
    private Boolean marketing;

    public String getLanguage() {
        return language;
    }

    public String getLogin() {
        return login;
    }

    public Boolean getMarketing() {
        return marketing;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMarketing(Boolean marketing) {
        this.marketing = marketing;
    }
}
