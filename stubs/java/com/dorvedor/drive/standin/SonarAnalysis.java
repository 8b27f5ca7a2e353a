/*
 * Stand-in for the signal processing of the Drive SDK's native sleep engine (see SonarEngine):
 * the sweep it plays, the echo it measures in each frame, the stage of each 30 s epoch and the
 * sleep parameters of a night. Written from what the Java side reads.
 */
package com.dorvedor.drive.standin;

import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25SleepParameters;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * The echo of the sweep comes back modulated by the sleeper's chest: its level in the signal
 * band, taken every 100 ms, is the breathing envelope. Regular breathing reads as deep sleep,
 * less regular as light sleep, irregular as REM; large swings are movement (wake), an unmodulated
 * echo is an empty bed and a missing echo an unknown epoch.
 */
final class SonarAnalysis {
    static final int SLEEP = 0, WAKE = 1, ABSENT = 2, UNKNOWN = 3, BREAK = 4, LIGHT = 5, DEEP = 6, REM = 7;
    /** band level (of full scale) below which nothing is heard */
    static final double SILENCE = 1e-4;
    /** band level a working speaker/microphone pair gives at least */
    static final double ECHO_FLOOR = 1e-3;
    static final int ENVELOPE_HZ = 10;

    private SonarAnalysis() {
    }

    static final class Frame {
        double bandRms;
        double guardRms;
        double[] envelope;

        /** share of the signal band in the heard high-frequency sound, 0 when silent */
        float quality() {
            double band = bandRms * bandRms, guard = guardRms * guardRms, floor = SILENCE * SILENCE;
            return (float) (band / (band + guard + floor));
        }
    }

    static final class Epoch {
        final List<Double> envelope = new ArrayList<>();
        long samples;
        int gapSeconds;
        int awakeGapSeconds;
        int stage = UNKNOWN;
        float respirationRate;
        double breathAmplitude;

        void add(Frame frame, int n) {
            for (double v : frame.envelope) {
                envelope.add(v);
            }
            samples += n;
        }

        int recordedSeconds() {
            return (int) (samples / SonarEngine.SAMPLE_RATE);
        }

        int totalSeconds() {
            return recordedSeconds() + gapSeconds;
        }
    }

    /** one second of a linear sweep from f0 to f1, faded at both ends so the loop does not click */
    static short[] sweep(int f0, int f1, int rate) {
        short[] wave = new short[rate];
        double phase = 0;
        for (int i = 0; i < rate; i++) {
            double t = (double) i / rate;
            phase += 2 * Math.PI * (f0 + (f1 - f0) * t) / rate;
            double fade = Math.min(1.0, Math.min(i, rate - 1 - i) / (0.005 * rate));
            wave[i] = (short) (Math.sin(phase) * fade * 0.9 * Short.MAX_VALUE);
        }
        return wave;
    }

    /** a band-pass biquad (RBJ), run twice for a steeper band */
    private static final class BandPass {
        final double b0, b2, a1, a2;
        double x1, x2, y1, y2;

        BandPass(double low, double high, int rate) {
            double centre = Math.sqrt(low * high), q = centre / (high - low);
            double w = 2 * Math.PI * centre / rate, alpha = Math.sin(w) / (2 * q), a0 = 1 + alpha;
            b0 = alpha / a0;
            b2 = -alpha / a0;
            a1 = -2 * Math.cos(w) / a0;
            a2 = (1 - alpha) / a0;
        }

        double next(double x) {
            double y = b0 * x + b2 * x2 - a1 * y1 - a2 * y2;
            x2 = x1;
            x1 = x;
            y2 = y1;
            y1 = y;
            return y;
        }
    }

    static Frame analyse(short[] samples, int n, int rate, int f0, int f1) {
        BandPass band1 = new BandPass(f0, f1, rate), band2 = new BandPass(f0, f1, rate);
        BandPass guard1 = new BandPass(f0 - 3000, f0 - 1000, rate), guard2 = new BandPass(f0 - 3000, f0 - 1000, rate);
        int block = rate / ENVELOPE_HZ;
        Frame frame = new Frame();
        frame.envelope = new double[Math.max(1, n / block)];
        double bandSum = 0, guardSum = 0, blockSum = 0;
        int blockCount = 0, envelopeIndex = 0;
        for (int i = 0; i < n; i++) {
            double x = samples[i] / 32768.0;
            double b = band2.next(band1.next(x));
            double g = guard2.next(guard1.next(x));
            bandSum += b * b;
            guardSum += g * g;
            blockSum += b * b;
            if (++blockCount == block && envelopeIndex < frame.envelope.length) {
                frame.envelope[envelopeIndex++] = Math.sqrt(blockSum / block);
                blockSum = 0;
                blockCount = 0;
            }
        }
        if (envelopeIndex == 0) {
            frame.envelope[0] = Math.sqrt(bandSum / Math.max(1, n));
        }
        frame.bandRms = Math.sqrt(bandSum / Math.max(1, n));
        frame.guardRms = Math.sqrt(guardSum / Math.max(1, n));
        return frame;
    }

    /** stages an epoch from its breathing envelope */
    static int stage(Epoch epoch) {
        if (epoch.gapSeconds >= 15) {
            return BREAK;
        }
        int n = epoch.envelope.size();
        if (n < ENVELOPE_HZ * 10) {
            return UNKNOWN;
        }
        double mean = 0;
        for (double v : epoch.envelope) {
            mean += v;
        }
        mean /= n;
        if (mean < SILENCE) {
            return UNKNOWN;
        }
        double[] x = new double[n];
        double var = 0, peak = 0;
        for (int i = 0; i < n; i++) {
            x[i] = epoch.envelope.get(i) / mean - 1;
            var += x[i] * x[i];
            peak = Math.max(peak, Math.abs(x[i]));
        }
        double depth = Math.sqrt(var / n);
        epoch.breathAmplitude = depth;
        if (depth < 0.02) {
            return ABSENT;
        }
        if (peak > 0.9) {
            return WAKE;
        }
        // breaths: upward crossings of the centred envelope, with hysteresis
        List<Integer> ups = new ArrayList<>();
        boolean high = x[0] > 0;
        double hysteresis = 0.3 * depth;
        for (int i = 1; i < n; i++) {
            if (!high && x[i] > hysteresis) {
                high = true;
                ups.add(i);
            } else if (high && x[i] < -hysteresis) {
                high = false;
            }
        }
        if (ups.size() < 2) {
            return WAKE;
        }
        double meanInterval = (double) (ups.get(ups.size() - 1) - ups.get(0)) / (ups.size() - 1);
        double spread = 0;
        for (int i = 1; i < ups.size(); i++) {
            double d = ups.get(i) - ups.get(i - 1) - meanInterval;
            spread += d * d;
        }
        double cv = ups.size() > 2 ? Math.sqrt(spread / (ups.size() - 1)) / meanInterval : 0;
        epoch.respirationRate = (float) (60.0 * ENVELOPE_HZ / meanInterval);
        if (epoch.respirationRate < 4 || epoch.respirationRate > 40) {
            return WAKE;
        }
        if (cv < 0.08) {
            return DEEP;
        }
        return cv < 0.2 ? LIGHT : REM;
    }

    private static boolean asleep(int stage) {
        return stage == LIGHT || stage == DEEP || stage == REM || stage == SLEEP;
    }

    private static float percentile(float[] sorted, double p) {
        if (sorted.length == 0) {
            return 0;
        }
        return sorted[(int) Math.min(sorted.length - 1, Math.round(p * (sorted.length - 1)))];
    }

    /** a normalised value against its norm, and its weight: a normal density around 1 */
    private static float weight(float norm) {
        return (float) Math.exp(-(norm - 1) * (norm - 1) / 2);
    }

    private static short bin(float norm) {
        return (short) Math.max(0, Math.min(4, Math.round(norm * 2)));
    }

    static Rm25SleepParameters sleepParameters(List<Epoch> epochs, String payload) {
        Rm25SleepParameters p = new Rm25SleepParameters();
        int n = epochs.size();
        p.numEpochs = n;
        p.cHypnogram = new byte[n];
        p.respiration = new float[n];
        int onset = -1, last = -1;
        for (int i = 0; i < n; i++) {
            Epoch e = epochs.get(i);
            p.cHypnogram[i] = (byte) e.stage;
            p.respiration[i] = asleep(e.stage) ? e.respirationRate : 0f;
            switch (e.stage) {
                case WAKE: p.wakeEpochs++; break;
                case ABSENT: p.absentEpochs++; break;
                case UNKNOWN: p.unknownEpochs++; break;
                case BREAK: p.breakEpochs++; break;
                case LIGHT: p.lightEpochs++; break;
                case DEEP: p.deepEpochs++; break;
                case REM: p.remEpochs++; break;
                default: break;
            }
            if (asleep(e.stage)) {
                if (onset < 0) {
                    onset = i;
                }
                last = i;
            }
        }
        int sleep = p.lightEpochs + p.deepEpochs + p.remEpochs;
        p.timeInBed = n - p.absentEpochs;
        p.sleepDuration = sleep;
        p.sleepDurationSec = sleep * 30;
        p.sleepOnset = onset < 0 ? n : onset;
        p.sleepOnsetSec = p.sleepOnset * 30;
        p.timeToSleep = p.sleepOnset;
        p.finalWakeTime = last < 0 ? n : last + 1;
        boolean wasAsleep = false;
        for (int i = Math.max(onset, 0); onset >= 0 && i <= last; i++) {
            int stage = epochs.get(i).stage;
            if (stage == WAKE || stage == BREAK) {
                p.waso++;
                if (wasAsleep) {
                    p.numAwakenings++;
                }
                wasAsleep = false;
            } else if (asleep(stage)) {
                wasAsleep = true;
            }
        }
        p.sleepEff = (short) (p.timeInBed == 0 ? 0 : 100 * sleep / p.timeInBed);

        // respiration over the epochs asleep
        float[] rates = new float[sleep];
        int k = 0;
        for (int i = 0; i < n; i++) {
            if (asleep(epochs.get(i).stage) && epochs.get(i).respirationRate > 0) {
                rates[k++] = epochs.get(i).respirationRate;
            }
        }
        rates = Arrays.copyOf(rates, k);
        Arrays.sort(rates);
        double sum = 0, squares = 0;
        for (float r : rates) {
            sum += r;
            squares += r * r;
        }
        p.outputRespFlag = (short) (k > 0 ? 1 : 0);
        p.meanRespR = k > 0 ? (float) (sum / k) : 0f;
        p.stdRespR = k > 0 ? (float) Math.sqrt(Math.max(0, squares / k - p.meanRespR * p.meanRespR)) : 0f;
        p.prcResp5 = percentile(rates, 0.05);
        p.prcResp25 = percentile(rates, 0.25);
        p.prcResp50 = percentile(rates, 0.50);
        p.prcResp75 = percentile(rates, 0.75);
        p.prcResp95 = percentile(rates, 0.95);

        // breathing events: sleep epochs whose breathing is under half the night's median depth
        double[] depths = new double[Math.max(1, sleep)];
        int d = 0;
        for (Epoch e : epochs) {
            if (asleep(e.stage)) {
                depths[d++] = e.breathAmplitude;
            }
        }
        double[] sortedDepths = Arrays.copyOf(depths, d);
        Arrays.sort(sortedDepths);
        double median = d > 0 ? sortedDepths[d / 2] : 0;
        int events = 0;
        for (int i = 0; i < d; i++) {
            if (depths[i] < 0.5 * median) {
                events++;
            }
        }
        float hoursAsleep = sleep * 30 / 3600f;
        p.bqRespEvIndex = hoursAsleep > 0 ? events / hoursAsleep : 0f;
        p.bqProbReqFollowUp = Math.min(1f, p.bqRespEvIndex / 15f);
        p.bqRecommendFollowUp = (short) (p.bqRespEvIndex >= 15 ? 1 : 0);
        p.bqCategoryIndex = (short) (p.bqRespEvIndex < 5 ? 0 : p.bqRespEvIndex < 15 ? 1 : p.bqRespEvIndex < 30 ? 2 : 3);

        // against the norms of a night: 8 h asleep, onset within 20 min, 25 % REM, 20 % deep,
        // 55 % light, 30 min awake after onset
        float fraction = sleep == 0 ? 0 : 1f / sleep;
        p.normTst = p.sleepDurationSec / (8 * 3600f);
        p.normSleepOnset = p.sleepOnsetSec / (20 * 60f);
        p.normRemDuration = p.remEpochs * fraction / 0.25f;
        p.normDeepDuration = p.deepEpochs * fraction / 0.20f;
        p.normLightDuration = p.lightEpochs * fraction / 0.55f;
        p.normWaso = p.waso * 30 / (30 * 60f);
        p.normTstWeightPdf = weight(p.normTst);
        p.normSleepOnsetWeightPdf = weight(p.normSleepOnset);
        p.normRemDurationWeightPdf = weight(p.normRemDuration);
        p.normDeepDurationWeightPdf = weight(p.normDeepDuration);
        p.normLightDurationWeightPdf = weight(p.normLightDuration);
        p.normWasoWeightPdf = weight(p.normWaso);
        p.binTst = bin(p.normTst);
        p.binSleepOnset = bin(p.normSleepOnset);
        p.binRem = bin(p.normRemDuration);
        p.binDeep = bin(p.normDeepDuration);
        p.binLightDuration = bin(p.normLightDuration);
        p.binWaso = bin(p.normWaso);

        p.bodyScore = score(0.5f * Math.min(1f, p.normDeepDuration) + 0.5f * p.sleepEff / 100f);
        p.mindScore = score(0.5f * Math.min(1f, p.normRemDuration) + 0.5f * Math.min(1f, p.normTst));
        p.sleepScore = score(0.4f * Math.min(1f, p.normTst) + 0.3f * p.sleepEff / 100f
                + 0.15f * Math.min(1f, p.normDeepDuration) + 0.15f * Math.min(1f, p.normRemDuration));
        p.sleepSessionStatus = (short) (n == 0 ? 1 : 0);
        p.santry = 65535;

        p.PLDataPacket = packet(p, payload);
        CRC32 crc = new CRC32();
        crc.update(p.PLDataPacket);
        p.PLPacketCRC = crc.getValue();
        p.status = Rm25.Status.SUCCESS;
        return p;
    }

    private static short score(float value) {
        return (short) Math.round(100 * Math.max(0f, Math.min(1f, value)));
    }

    /** "PL", version 1, the epoch count, the hypnogram, the respiration per epoch and the payload JSON */
    private static byte[] packet(Rm25SleepParameters p, String payload) {
        byte[] json = (payload == null ? "{}" : payload).getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocate(2 + 1 + 4 + p.numEpochs + 4 * p.numEpochs + 4 + json.length)
                .order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 'P').put((byte) 'L').put((byte) 1).putInt(p.numEpochs).put(p.cHypnogram);
        for (float r : p.respiration) {
            buffer.putFloat(r);
        }
        buffer.putInt(json.length).put(json);
        return buffer.array();
    }
}
