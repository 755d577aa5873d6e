/*
 * Watches the device's light sensor when the settings enable it and reports darkness to a
 * listener. start registers this object with the SensorManager and stop unregisters it. Readings
 * are turned into dark or light states with two thresholds, and each state is posted through a
 * Handler.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public final class LightSensorListener implements SensorEventListener {

  public Context context;
  public LightStateListener listener;
  public SensorSettings settings;
  public Sensor sensor;
  public Handler handler;

  public LightSensorListener(Context context, LightStateListener listener, SensorSettings settings) {
    this.context = context;
    this.listener = listener;
    this.settings = settings;
    // A Handler created without a Looper argument binds to the constructing thread's Looper, so
    // the object must be built on a thread that has one.
    this.handler = new Handler();
  }

  public final void dispatchState(boolean isDark) {
    // Posting rather than calling directly delivers each callback on the Handler's thread,
    // whichever thread delivered the sensor event.
    handler.post(() -> listener.onDarknessChanged(isDark));
  }

  public void start() {
    // When disabled, nothing is registered and sensor stays null, so stop then does nothing.
    if (settings.isLightSensorEnabled()) {
      SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
      this.sensor = sensor;
      // Devices without a light sensor return null here and get no registration.
      if(sensor != null) {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
      }
    }
  }

  public void stop() {
    // The sensor field serves as the registration flag, and clearing it makes a second stop call
    // do nothing.
    if(this.sensor != null) {
      ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
      this.sensor = null;
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // For a light sensor the first value is illuminance in lux. For example, 30 reports dark, 500
    // reports light and 200 reports nothing.
    float lux = event.values[0];
    if (listener != null) {
      // Readings between the two thresholds leave the state unchanged
      if (lux <= 45.0f) {
        // Every reading at or below the threshold dispatches again, not only on a change, so the
        // listener may receive the same state repeatedly.
        dispatchState(true);
      } else if (lux >= 450.0f) {
        dispatchState(false);
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
