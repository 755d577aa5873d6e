package pl.nortara.model.device.receiver.conf;

import java.io.Serializable;

/**
 * The wind sensor assigned to an SFP-22 in its configuration: {id, channel, serial, alias}.
 */
public class FasadeSFP22WindowSensor implements Serializable {

    private Integer id;
    private Integer channel;
    private Integer serial;
    private String alias;
}
