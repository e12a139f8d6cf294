/*
 * Wraps another h and forwards every other call to it, returning itself so chained calls stay on
 * the wrapper. N0 alone differs: it stores its value in a map keyed by the wrapped writer's
 * current path, then calls g2 on the wrapped writer. getRecordedValues exposes that map
 * afterwards.
 */
package app.writer

import java.io.IOException
import r1.u0_2
import v1.e_2
import v1.h

class RecordingJsonWriter(
    private val wrappedWriter: h,
) : h {

    /**
     * A value recorded twice at the same path keeps only the later one.
     */
    private val recordedValues = mutableMapOf<String, u0_2>()

    /**
     * Returns the live map itself, so values recorded later also appear through an earlier
     * returned reference.
     */
    fun getRecordedValues(): Map<String, u0_2> = recordedValues

    @Throws(IOException::class)
    override fun i0(value: String): RecordingJsonWriter {
        wrappedWriter.i0(value)
        // Returning this instead of the wrapped writer's result keeps further chained calls going
        // through this wrapper.
        return this
    }

    // Records the value under the current path instead of passing it to the wrapped writer.
    @Throws(IOException::class)
    override fun N0(value: u0_2): RecordingJsonWriter {
        // The path is read before g2 runs, so the key is the path at the time of the call.
        recordedValues[wrappedWriter.path] = value
        wrappedWriter.g2()
        return this
    }

    @Throws(IOException::class)
    override fun J1(value: e_2): RecordingJsonWriter {
        wrappedWriter.J1(value)
        return this
    }

    @Throws(IOException::class)
    override fun h1(value: Boolean): RecordingJsonWriter {
        wrappedWriter.h1(value)
        return this
    }

    @Throws(IOException::class)
    override fun k(): RecordingJsonWriter {
        wrappedWriter.k()
        return this
    }

    @Throws(IOException::class)
    override fun w(): RecordingJsonWriter {
        wrappedWriter.w()
        return this
    }

    @Throws(IOException::class)
    override fun close() {
        wrappedWriter.close()
    }

    @Throws(IOException::class)
    override fun j(): RecordingJsonWriter {
        wrappedWriter.j()
        return this
    }

    @Throws(IOException::class)
    override fun x(): RecordingJsonWriter {
        wrappedWriter.x()
        return this
    }

    override val path: String
        get() = wrappedWriter.path

    @Throws(IOException::class)
    override fun y1(name: String): RecordingJsonWriter {
        wrappedWriter.y1(name)
        return this
    }

    @Throws(IOException::class)
    override fun g2(): RecordingJsonWriter {
        wrappedWriter.g2()
        return this
    }

    @Throws(IOException::class)
    override fun Y0(value: Double): RecordingJsonWriter {
        wrappedWriter.Y0(value)
        return this
    }

    @Throws(IOException::class)
    override fun V0(value: Int): RecordingJsonWriter {
        wrappedWriter.V0(value)
        return this
    }

    @Throws(IOException::class)
    override fun U0(value: Long): RecordingJsonWriter {
        wrappedWriter.U0(value)
        return this
    }
}
