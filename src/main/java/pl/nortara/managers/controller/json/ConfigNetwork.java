/*
 * Network section of the configuration: interface name, IP, mask, gateway, DHCP flag, two DNS
 * servers, MAC and a domain DNS flag. Getters expose every field except domain_dns. toMap,
 * required by MappingInterface, turns all nine fields into a map keyed by their field names.
 */
package pl.nortara.managers.controller.json;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

public class ConfigNetwork implements MappingInterface {
    private String name;
    private String ip;
    private String mask;
    private String gate;
    private Boolean dhcp;
    private String dns_prime;
    private String dns_second;
    private String mac;
    /**
     * This field has no getter, so it can be reached only through toMap.
     */
    private Boolean domain_dns;

    public Boolean getDhcp() {
        return dhcp;
    }

    public String getDns_prime() {
        return dns_prime;
    }

    public String getDns_second() {
        return dns_second;
    }

    public String getGate() {
        return gate;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getMask() {
        return mask;
    }

    public String getName() {
        return name;
    }

    @Override
    public Map<String, Object> toMap() {
        // HashMap accepts null values, so unset fields still appear as keys mapped to null instead
        // of being left out. The map therefore always holds nine entries.
        Map<String, Object> settings = new HashMap<>();

        settings.put("name", name);
        settings.put("ip", ip);
        settings.put("mask", mask);
        settings.put("gate", gate);
        settings.put("dhcp", dhcp);
        settings.put("dns_prime", dns_prime);
        settings.put("dns_second", dns_second);
        settings.put("mac", mac);
        settings.put("domain_dns", domain_dns);

        return settings;
    }

    @Override
    public String toString() {
        // domain_dns is left out of this string, although toMap includes it.
        return "ConfigNetwork{" +
                "name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", mask='" + mask + '\'' +
                ", gate='" + gate + '\'' +
                ", dhcp=" + dhcp +
                ", dns_prime='" + dns_prime + '\'' +
                ", dns_second='" + dns_second + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
