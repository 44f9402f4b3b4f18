/*
 * Draws camera frames from an external texture with one GL shader program. The program depends
 * on the input format: DEFAULT samples the texture as RGB, YUV reads raw YUV values and converts
 * them itself. shaderConfig is a custom fragment shader for the DEFAULT format (null: built-in).
 * All state belongs to the GL thread and may be touched only once initialized.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlFrameRenderer {
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";
    private static final String DEFAULT_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    private static final String YUV_FRAGMENT_SHADER =
            "#version 300 es\n"
            + "#extension GL_EXT_YUV_target : require\n"
            + "precision mediump float;\n"
            + "uniform __samplerExternal2DY2YEXT sTexture;\n"
            + "in vec2 vTextureCoord;\n"
            + "out vec4 outColor;\n"
            + "void main() {\n"
            + "    vec3 yuv = texture(sTexture, vTextureCoord).xyz;\n"
            + "    outColor = vec4(yuv_2_rgb(yuv, itu_601_full_range), 1.0);\n"
            + "}\n";
    private static final String YUV_VERTEX_SHADER =
            "#version 300 es\n"
            + "uniform mat4 uTexMatrix;\n"
            + "in vec4 aPosition;\n"
            + "in vec4 aTextureCoord;\n"
            + "out vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public SamplerFormat inputFormat = SamplerFormat.DEFAULT;
    public String shaderConfig;
    /** The linked program, or 0 when none is built. */
    public int program;

    /** Replaces the program by one built for inputFormat (and the custom shader, if any). */
    public void rebuildProgram(String shaderConfig) {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        boolean yuv = inputFormat == SamplerFormat.YUV;
        String fragmentSource = yuv ? YUV_FRAGMENT_SHADER : (shaderConfig != null ? shaderConfig : DEFAULT_FRAGMENT_SHADER);
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, yuv ? YUV_VERTEX_SHADER : VERTEX_SHADER);
        int fragmentShader;
        try {
            fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        } catch (RuntimeException e) {
            GLES20.glDeleteShader(vertexShader);
            throw e;
        }
        int linked = GLES20.glCreateProgram();
        GLES20.glAttachShader(linked, vertexShader);
        GLES20.glAttachShader(linked, fragmentShader);
        GLES20.glLinkProgram(linked);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(linked, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(linked);
            GLES20.glDeleteProgram(linked);
            throw new IllegalStateException("Could not link program: " + log);
        }
        program = linked;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new IllegalStateException("Could not compile shader: " + log);
        }
        return shader;
    }
}
