package com.valbevik.xdy.agency.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 描述：摇一摇。onResume 开始监听加速度传感器，onPause 停止
 */
public class ShakeUtils implements SensorEventListener {

    /** 加速度超过该值算一次摇动 */
    private static final float SHAKE_THRESHOLD = 15f;
    /** 两次摇动回调的最小间隔 */
    private static final long SHAKE_INTERVAL = 1000;

    private SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private long lastShakeTime;

    public ShakeUtils(Context context, OnShakeListener onShakeListener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.onShakeListener = onShakeListener;
    }

    public void onResume() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // 去掉重力后的加速度
        double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (force > SHAKE_THRESHOLD && now - lastShakeTime > SHAKE_INTERVAL) {
            lastShakeTime = now;
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OnShakeListener {
        void onShake();
    }
}
