/*
 * Holds one scene element read from JSON, a device and its action config, and converts both into
 * model objects on each call without caching. getConf chooses the SceneConfig subclass, and
 * getDevice keeps the adapted device only when it is a Receiver.
 */
package pl.nortara.managers.scene.jsonpojo;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.EfObject;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.scene.FavoriteSceneConfig;
import pl.nortara.model.scene.OnOffSceneConfig;
import pl.nortara.model.scene.SceneConfig;
import pl.nortara.model.scene.ValueFromPickerSceneConfig;
import pl.nortara.model.scene.ValueSceneConfig;

import unnamed.JsonMapper;
import unnamed.Logger2;

public class SceneElementsJSON {

	private DeviceJSON device;
	private SceneConfigJSON conf;

	/**
	 * Dispatches on the action code. Codes other than 0, 1, 2 and 128 are logged and give null, so
	 * callers must handle a null config.
	 */
	public SceneConfig getConf() {
		switch (conf.getAction()) {

			case 0: {
				// For action 0 the raw config element is serialized back to text and parsed again
				// into a model-specific object. Other models fall through to a plain value config.
				if (device.getModel() == DeviceModel.SFP22) {
					String config = conf.getConfig().toString();
					FavouriteObj obj = new JsonMapper().fromJson(config, FavouriteObj.class);
					return new ValueSceneConfig(obj, conf.getDelay());
				} else if (device.getModel() == DeviceModel.RBW23 || device.getModel() == DeviceModel.RPW23 || device.getModel() == DeviceModel.LBW23 || device.getModel() == DeviceModel.LPW23 || device.getModel() == DeviceModel.RGT21 || device.getModel() == DeviceModel.LGT21) {
					String config = conf.getConfig().toString();
					ConfigRBW23 rbw = new JsonMapper().fromJson(config, ConfigRBW23.class);
					return new ValueSceneConfig(conf.getDelay(), rbw, conf.getValue());
				} else {
					return new ValueSceneConfig(conf.getValue(), conf.getDelay());
				}
			}

			case 1:
				return new OnOffSceneConfig(conf.getValue(), conf.getDelay());

			case 2: {
				// Favourite slots are accepted only in 0..4; a value of 5 is logged and returns
				// null.
				if (conf.getValue() >= 0 && conf.getValue() <= 4) {
					return new FavoriteSceneConfig(conf.getValue(), conf.getDelay());
				} else {
					Logger2.log("SceneElementsJSON", "Wrong value");
					return null;
				}
			}

			case 128:
				return new ValueFromPickerSceneConfig(conf.getValueString(), conf.getBrightness(), conf.getDelay());

			default:
				Logger2.log("SceneElementsJSON", "Cannot parse config");
				return null;
		}
	}

	public Receiver getDevice() {
		EfObject obj = JSONToObjectAdapter.adaptJSONObject(device);
		// instanceof is also false for a null adapter result, so null covers both cases.
		if (obj instanceof Receiver) {
			return (Receiver) obj;
		}
		return null;
	}
}
