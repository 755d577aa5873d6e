package pl.nortara.managers.directs.json;

import java.io.Serializable;

/**
 * A direct (HTTP) link of the controller: the element it acts on, its action and its URL.
 */
public class DirectsLogObject implements Serializable {
    private Integer el_id;
    private Integer el_type;
    private String alias;
    private Integer action;
    private Integer channel;
    private String link;

    public Integer getEl_id() {
        return el_id;
    }

    public Integer getEl_type() {
        return el_type;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getAction() {
        return action;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
