/*
 * Stand-in for the native AI SDK libtorreren_tubo (loaded by JNA for TuboSdkLib and
 * library.TorrerenSdkLib). No models run here; every answer is computed from its input, plainly:
 *  - faces: a portrait photo (taller than wide, read from its JPEG/PNG header, but not as tall as a
 *    phone screen, see below) holds one face in its middle; the face's identity vector is seeded by the image bytes, so copies of one
 *    image are one person; clustering groups vectors by cosine similarity;
 *  - NLI: text and image features are bags of words (ASCII words, single CJK characters) hashed
 *    into 1024 dims; an image's words come from its file name; cluster names are the model's
 *    vocab.txt word closest to the cluster;
 *  - similar photos: an image as tall as a phone screen (h >= 1.7 w) is a screenshot; otherwise its
 *    vector is seeded by its bytes, so duplicates group;
 *  - photo effects edit the JPEG quantisation tables (flatter, more vivid, more textured...);
 *  - init calls succeed only when their model files are in the model folder.
 */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include <unistd.h>

#define FACE_DIM 512
#define NLI_DIM 1024
#define SIM_DIM 576

typedef struct { char dir[1024]; int opt; int ready; } handle_t;
/* a handle per Get*Handle call; destroy calls mark it unready, it lives as long as the process */
static handle_t *new_handle(void) { return calloc(1, sizeof(handle_t)); }

/* ---------- small helpers ---------- */

static uint64_t fnv(const unsigned char *p, size_t n, uint64_t h) {
    if (!h) h = 1469598103934665603ULL;
    for (size_t i = 0; i < n; i++) { h ^= p[i]; h *= 1099511628211ULL; }
    return h;
}

static uint64_t mix(uint64_t *s) {
    uint64_t z = (*s += 0x9E3779B97F4A7C15ULL);
    z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9ULL;
    z = (z ^ (z >> 27)) * 0x94D049BB133111EBULL;
    return z ^ (z >> 31);
}

static void normalize(float *v, int d) {
    double s = 0;
    for (int i = 0; i < d; i++) s += (double) v[i] * v[i];
    if (s <= 0) return;
    s = sqrt(s);
    for (int i = 0; i < d; i++) v[i] = (float) (v[i] / s);
}

static float dot(const float *a, const float *b, int d) {
    double s = 0;
    for (int i = 0; i < d; i++) s += (double) a[i] * b[i];
    return (float) s;
}

/* unit vector seeded by a hash: same seed, same vector; different seeds, near orthogonal */
static void seeded_vector(uint64_t seed, float *v, int d) {
    for (int i = 0; i < d; i++) v[i] = (float) ((double) (mix(&seed) >> 11) / 9007199254740992.0 - 0.5);
    normalize(v, d);
}

static int model_present(const char *dir, const char *name) {
    char p[2048];
    snprintf(p, sizeof p, "%s/%s", dir ? dir : "", name);
    return access(p, R_OK) == 0;
}

static int init_handle(handle_t *h, const char *dir, int opt, const char **models) {
    for (; *models; models++) if (!model_present(dir, *models)) return -2;
    snprintf(h->dir, sizeof h->dir, "%s", dir);
    h->opt = opt;
    h->ready = 1;
    return 0;
}

static int b64val(int c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+' || c == '-') return 62;
    if (c == '/' || c == '_') return 63;
    return -1;
}

/* image bytes as given (JPEG/PNG) or Base64 of them; returns a malloc'd copy of the image */
static unsigned char *image_bytes(const unsigned char *buf, int size, int *out) {
    unsigned char *r = malloc(size > 0 ? size : 1);
    if (size >= 4 && ((buf[0] == 0xFF && buf[1] == 0xD8) || (buf[0] == 0x89 && buf[1] == 'P'))) {
        memcpy(r, buf, size);
        *out = size;
        return r;
    }
    int n = 0, bits = 0;
    uint32_t acc = 0;
    for (int i = 0; i < size; i++) {
        int v = b64val(buf[i]);
        if (v < 0) continue;
        acc = (acc << 6) | v;
        bits += 6;
        if (bits >= 8) { bits -= 8; r[n++] = (acc >> bits) & 0xFF; }
    }
    *out = n;
    return r;
}

/* width and height from a PNG or JPEG header; 0 when unreadable */
static int image_size(const unsigned char *p, int n, int *w, int *h) {
    *w = *h = 0;
    if (n >= 24 && p[0] == 0x89 && p[1] == 'P' && p[2] == 'N' && p[3] == 'G') {
        *w = (p[16] << 24) | (p[17] << 16) | (p[18] << 8) | p[19];
        *h = (p[20] << 24) | (p[21] << 16) | (p[22] << 8) | p[23];
        return *w > 0 && *h > 0;
    }
    if (n < 4 || p[0] != 0xFF || p[1] != 0xD8) return 0;
    int i = 2;
    while (i + 9 < n) {
        if (p[i] != 0xFF) { i++; continue; }
        int m = p[i + 1];
        if (m == 0xD8 || m == 0x01 || (m >= 0xD0 && m <= 0xD7) || m == 0xFF) { i++; continue; }
        int len = (p[i + 2] << 8) | p[i + 3];
        if (m >= 0xC0 && m <= 0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC) {
            *h = (p[i + 5] << 8) | p[i + 6];
            *w = (p[i + 7] << 8) | p[i + 8];
            return *w > 0 && *h > 0;
        }
        i += 2 + len;
    }
    return 0;
}

typedef struct { char *s; size_t n, cap; } sbuf;

static void sb_add(sbuf *b, const char *s) {
    size_t l = strlen(s);
    if (b->n + l + 1 > b->cap) {
        b->cap = (b->n + l + 1) * 2;
        b->s = realloc(b->s, b->cap);
    }
    memcpy(b->s + b->n, s, l + 1);
    b->n += l;
}

static void sb_floats(sbuf *b, const float *v, int d) {
    char t[32];
    sb_add(b, "[");
    for (int i = 0; i < d; i++) {
        snprintf(t, sizeof t, i ? ",%.6g" : "%.6g", v[i]);
        sb_add(b, t);
    }
    sb_add(b, "]");
}

/* ---------- words ---------- */

/* bag of words: lower-case ASCII words of 2+ letters (not bare numbers) and single non-ASCII
   characters, each hashed into one of d dims; the vector is then normalised */
static void words_vector(const char *text, int len, float *v, int d) {
    memset(v, 0, sizeof(float) * d);
    const unsigned char *s = (const unsigned char *) text;
    int i = 0;
    while (i < len) {
        unsigned char c = s[i];
        if (c < 0x80) {
            if ((c | 0x20) >= 'a' && (c | 0x20) <= 'z') {
                char w[64];
                int k = 0, digits = 1;
                while (i < len && s[i] < 0x80 && (((s[i] | 0x20) >= 'a' && (s[i] | 0x20) <= 'z') || (s[i] >= '0' && s[i] <= '9'))) {
                    if (k < 63) w[k++] = (char) ((s[i] >= 'A' && s[i] <= 'Z') ? s[i] | 0x20 : s[i]);
                    if (s[i] > '9') digits = 0;
                    i++;
                }
                if (k >= 2 && !digits) v[fnv((unsigned char *) w, k, 0) % d] += 1;
            } else {
                i++;
            }
            continue;
        }
        int k = c >= 0xF0 ? 4 : c >= 0xE0 ? 3 : c >= 0xC0 ? 2 : 1;
        if (i + k > len) break;
        v[fnv(s + i, k, 0) % d] += 1;
        i += k;
    }
    normalize(v, d);
}

/* the file name without folder and extension */
static void name_vector(const char *path, float *v) {
    const char *b = strrchr(path, '/');
    b = b ? b + 1 : path;
    const char *e = strrchr(b, '.');
    words_vector(b, e ? (int) (e - b) : (int) strlen(b), v, NLI_DIM);
}

/* ---------- logging ---------- */

static char log_path[1024];

int InitLogger(const char *file) {
    FILE *f = fopen(file, "a");
    if (!f) return -1;
    fclose(f);
    snprintf(log_path, sizeof log_path, "%s", file);
    return 0;
}

static int log_line(const char *level, const char *msg) {
    if (!log_path[0]) return -1;
    FILE *f = fopen(log_path, "a");
    if (!f) return -1;
    fprintf(f, "[%s] %s\n", level, msg ? msg : "");
    fclose(f);
    return 0;
}

int logError(const char *m) { return log_line("E", m); }
int logWarnning(const char *m) { return log_line("W", m); }
int logInfo(const char *m) { return log_line("I", m); }

int removeLogFile(const char *path) {
    if (strcmp(path, log_path) == 0) log_path[0] = 0;
    return unlink(path) == 0 ? 0 : -1;
}

const char *GetSDKVersion(void) { return "1.0.0-stand-in"; }

/* ---------- faces ---------- */

typedef struct { int num_face; int *location; float *quality; float *FaceFeature; char *imgpath; } IMAGE_FEATS_INFO;
typedef struct { int num_cluster; int *labels; float *CenterFeature; float *AverageFeature; } FACE_CLUSTER_INFO;

void *GetExtractHandle(void) { return new_handle(); }

int ExtractInit(handle_t *h, const char *dir, int cores, int type) {
    const char *m[] = {"FaceSDetect_v1.1.tim", "FaceLandmark98_v1.1.tim", "FaceResnet34_v1.1.tim", 0};
    return init_handle(h, dir, type, m);
}

int ExtractDestroyModel(handle_t *h) { if (!h) return -1; h->ready = 0; return 0; }

int ExtractImageFeats(handle_t *h, const unsigned char *buf, int size, IMAGE_FEATS_INFO *info, const char *thumbDir) {
    if (!h || !h->ready) return -1;
    int n, w, ht;
    unsigned char *img = image_bytes(buf, size, &n);
    info->num_face = 0;
    info->location = 0; info->quality = 0; info->FaceFeature = 0; info->imgpath = 0;
    if (!image_size(img, n, &w, &ht) || ht <= w || ht * 10 >= w * 17) { free(img); return 0; }
    uint64_t id = fnv(img, n, 0);
    char name[64], path[2048];
    snprintf(name, sizeof name, "face_%016llx_0.%s", (unsigned long long) id, img[0] == 0x89 ? "png" : "jpg");
    snprintf(path, sizeof path, "%s/%s", thumbDir, name);
    FILE *f = fopen(path, "wb");
    if (f) { fwrite(img, 1, n, f); fclose(f); }
    info->num_face = 1;
    info->location = malloc(4 * sizeof(int));
    info->location[0] = w / 4; info->location[1] = ht / 5; info->location[2] = w / 2; info->location[3] = ht / 2;
    info->quality = malloc(sizeof(float));
    double bpp = (double) n / ((double) w * ht);
    info->quality[0] = (float) (bpp / (bpp + 0.1));
    info->FaceFeature = malloc(FACE_DIM * sizeof(float));
    seeded_vector(id, info->FaceFeature, FACE_DIM);
    info->imgpath = malloc(strlen(name) + 5);
    sprintf(info->imgpath, "[\"%s\"]", name);
    free(img);
    return 0;
}

int ExtractDestroyStruct(IMAGE_FEATS_INFO *info) {
    free(info->location); free(info->quality); free(info->FaceFeature); free(info->imgpath);
    info->location = 0; info->quality = 0; info->FaceFeature = 0; info->imgpath = 0;
    info->num_face = 0;
    return 0;
}

/* greedy clustering; clusters carry their first member as center and a count-weighted sum */
typedef struct { int label; int count; float *center; float *sum; } cluster_t;

static int nearest(cluster_t *c, int k, const float *v, float thresh) {
    int best = -1;
    float bs = thresh;
    for (int j = 0; j < k; j++) {
        float s = dot(c[j].center, v, FACE_DIM);
        if (s >= bs) { bs = s; best = j; }
    }
    return best;
}

static int fill_cluster_info(cluster_t *c, int k, FACE_CLUSTER_INFO *info) {
    /* centers in ascending label order */
    for (int a = 0; a < k; a++)
        for (int b = a + 1; b < k; b++)
            if (c[b].label < c[a].label) { cluster_t t = c[a]; c[a] = c[b]; c[b] = t; }
    info->num_cluster = k;
    info->CenterFeature = malloc((size_t) (k > 0 ? k : 1) * FACE_DIM * sizeof(float));
    info->AverageFeature = malloc((size_t) (k > 0 ? k : 1) * FACE_DIM * sizeof(float));
    for (int j = 0; j < k; j++) {
        memcpy(info->CenterFeature + (size_t) j * FACE_DIM, c[j].center, FACE_DIM * sizeof(float));
        memcpy(info->AverageFeature + (size_t) j * FACE_DIM, c[j].sum, FACE_DIM * sizeof(float));
        normalize(info->AverageFeature + (size_t) j * FACE_DIM, FACE_DIM);
        free(c[j].center); free(c[j].sum);
    }
    free(c);
    return 0;
}

static void add_member(cluster_t *c, const float *v, float weight) {
    for (int d = 0; d < FACE_DIM; d++) c->sum[d] += weight * v[d];
    c->count += (int) weight;
}

static void new_cluster(cluster_t *c, int label, const float *center) {
    c->label = label;
    c->count = 0;
    c->center = malloc(FACE_DIM * sizeof(float));
    c->sum = calloc(FACE_DIM, sizeof(float));
    memcpy(c->center, center, FACE_DIM * sizeof(float));
}

int FaceCluster(int n, const float *data, FACE_CLUSTER_INFO *info, float thresh) {
    if (n < 0) return -1;
    cluster_t *c = calloc(n ? n : 1, sizeof(cluster_t));
    int k = 0;
    info->labels = malloc((size_t) (n ? n : 1) * sizeof(int));
    for (int i = 0; i < n; i++) {
        const float *v = data + (size_t) i * FACE_DIM;
        int j = nearest(c, k, v, thresh);
        if (j < 0) { j = k++; new_cluster(&c[j], j, v); }
        add_member(&c[j], v, 1);
        info->labels[i] = c[j].label;
    }
    return fill_cluster_info(c, k, info);
}

/* incremental: the stored clusters keep their labels, new faces join the closest one or start a
   new label after the highest; labels come back for the stored clusters first, then the faces */
int PREFaceCluster(int nb, const float *centers, const float *averages, const int *labels, const int *counts,
                   int ni, const float *inc, FACE_CLUSTER_INFO *info, float thresh) {
    if (nb < 0 || ni < 0) return -1;
    cluster_t *c = calloc(nb + ni + 1, sizeof(cluster_t));
    int k = 0, next = 0;
    info->labels = malloc((size_t) (nb + ni + 1) * sizeof(int));
    for (int j = 0; j < nb; j++) {
        new_cluster(&c[k], labels[j], centers + (size_t) j * FACE_DIM);
        add_member(&c[k], averages + (size_t) j * FACE_DIM, counts[j] > 0 ? counts[j] : 1);
        info->labels[j] = labels[j];
        if (labels[j] >= next) next = labels[j] + 1;
        k++;
    }
    for (int i = 0; i < ni; i++) {
        const float *v = inc + (size_t) i * FACE_DIM;
        int j = nearest(c, k, v, thresh);
        if (j < 0) { j = k++; new_cluster(&c[j], next++, v); }
        add_member(&c[j], v, 1);
        info->labels[nb + i] = c[j].label;
    }
    return fill_cluster_info(c, k, info);
}

int ClusterDestroy(FACE_CLUSTER_INFO *info) {
    free(info->labels); free(info->CenterFeature); free(info->AverageFeature);
    info->labels = 0; info->CenterFeature = 0; info->AverageFeature = 0;
    info->num_cluster = 0;
    return 0;
}

int UpdateCenters(int n, const float *data, float *out) {
    if (n <= 0) return -1;
    memset(out, 0, FACE_DIM * sizeof(float));
    for (int i = 0; i < n; i++)
        for (int d = 0; d < FACE_DIM; d++) out[d] += data[(size_t) i * FACE_DIM + d];
    normalize(out, FACE_DIM);
    return 0;
}

/* ---------- NLI ---------- */

typedef struct { float *feature; } FEAT_INFO;
typedef struct { char *content; } JSON_INFO;

void *GetNliTxtHandle(void) { return new_handle(); }
void *GetNliImgHandle(void) { return new_handle(); }

int NliTxtInit(handle_t *h, const char *dir, int mode) {
    const char *m[] = {"nli_txt_fp16.tim", "vocab.txt", 0};
    return init_handle(h, dir, mode, m);
}

int NliImgInit(handle_t *h, const char *dir, int mode) {
    const char *m[] = {"nli_image_fp16.tim", 0};
    return init_handle(h, dir, mode, m);
}

int NliTxtInfer(handle_t *h, const char *text, FEAT_INFO *info) {
    if (!h || !h->ready || !text) return -1;
    info->feature = malloc(NLI_DIM * sizeof(float));
    words_vector(text, (int) strlen(text), info->feature, NLI_DIM);
    return 0;
}

int NliImgInferPath(handle_t *h, const char *path, FEAT_INFO *info) {
    if (!h || !h->ready || !path) return -1;
    if (access(path, R_OK) != 0) return -3;
    info->feature = malloc(NLI_DIM * sizeof(float));
    name_vector(path, info->feature);
    return 0;
}

int NliTxtDestroyStruct(FEAT_INFO *info) { free(info->feature); info->feature = 0; return 0; }
int NliImgDestroyStruct(FEAT_INFO *info) { free(info->feature); info->feature = 0; return 0; }
int NliTxtDestroy(handle_t *h) { if (h) h->ready = 0; return 0; }
int NliImgDestroy(handle_t *h) { if (h) h->ready = 0; return 0; }

/* next JSON string of an array of strings, unescaped into out (UTF-8) */
static const char *json_string(const char *p, char *out, size_t cap) {
    while (*p && *p != '"') p++;
    if (!*p) return 0;
    p++;
    size_t n = 0;
    while (*p && *p != '"') {
        unsigned c = (unsigned char) *p++;
        if (c == '\\' && *p) {
            c = (unsigned char) *p++;
            if (c == 'n') c = '\n';
            else if (c == 't') c = '\t';
            else if (c == 'u') {
                unsigned u = 0;
                for (int i = 0; i < 4 && *p; i++, p++) u = u * 16 + (unsigned) (*p <= '9' ? *p - '0' : (*p | 0x20) - 'a' + 10);
                char t[4];
                int k = 0;
                if (u < 0x80) t[k++] = (char) u;
                else if (u < 0x800) { t[k++] = (char) (0xC0 | (u >> 6)); t[k++] = (char) (0x80 | (u & 63)); }
                else { t[k++] = (char) (0xE0 | (u >> 12)); t[k++] = (char) (0x80 | ((u >> 6) & 63)); t[k++] = (char) (0x80 | (u & 63)); }
                for (int i = 0; i < k && n + 1 < cap; i++) out[n++] = t[i];
                continue;
            }
        }
        if (n + 1 < cap) out[n++] = (char) c;
    }
    out[n] = 0;
    return *p ? p + 1 : p;
}

/* features of a list of images, in the order given: [{"path":..,"feature":[..]}, ..];
   an image that cannot be read gets an empty feature */
int NliImgInferJson(handle_t *h, const char *json, JSON_INFO *info, int mode) {
    if (!h || !h->ready || !json) return -1;
    sbuf b = {0};
    char path[4096];
    float v[NLI_DIM];
    const char *p = json;
    int first = 1;
    sb_add(&b, "[");
    while ((p = json_string(p, path, sizeof path))) {
        sb_add(&b, first ? "{\"feature\":" : ",{\"feature\":");
        first = 0;
        if (access(path, R_OK) == 0) {
            name_vector(path, v);
            sb_floats(&b, v, NLI_DIM);
        } else {
            sb_add(&b, "[]");
        }
        sb_add(&b, "}");
    }
    sb_add(&b, "]");
    info->content = b.s;
    return 0;
}

int DestroyModuleJson(JSON_INFO *info) { free(info->content); info->content = 0; return 0; }

/* groups features whose cosine to a group's first member reaches meanShift; each group is named
   by the word of <dir>/vocab.txt closest to the group's mean:
   [{"name":..,"index":[..]}, ..] */
int NliCluster(const char *dir, int n, const float *feats, JSON_INFO *info, int mode, float meanShift) {
    if (n < 0 || (n > 0 && !feats)) return -1;
    int *label = malloc((size_t) (n ? n : 1) * sizeof(int)), k = 0;
    int *head = malloc((size_t) (n ? n : 1) * sizeof(int));
    for (int i = 0; i < n; i++) {
        const float *v = feats + (size_t) i * NLI_DIM;
        label[i] = -1;
        if (dot(v, v, NLI_DIM) <= 0) continue;
        for (int j = 0; j < k && label[i] < 0; j++)
            if (dot(feats + (size_t) head[j] * NLI_DIM, v, NLI_DIM) >= meanShift) label[i] = j;
        if (label[i] < 0) { head[k] = i; label[i] = k++; }
    }
    char vocab[2048], word[256];
    snprintf(vocab, sizeof vocab, "%s/vocab.txt", dir ? dir : "");
    sbuf b = {0};
    sb_add(&b, "[");
    float mean[NLI_DIM], wv[NLI_DIM];
    for (int j = 0; j < k; j++) {
        memset(mean, 0, sizeof mean);
        for (int i = 0; i < n; i++)
            if (label[i] == j) for (int d = 0; d < NLI_DIM; d++) mean[d] += feats[(size_t) i * NLI_DIM + d];
        normalize(mean, NLI_DIM);
        char name[256];
        snprintf(name, sizeof name, "%d", j + 1);
        float best = 0;
        FILE *f = fopen(vocab, "r");
        while (f && fgets(word, sizeof word, f)) {
            word[strcspn(word, "\r\n")] = 0;
            if (!word[0] || strchr(word, '"') || strchr(word, '\\')) continue;
            words_vector(word, (int) strlen(word), wv, NLI_DIM);
            float s = dot(wv, mean, NLI_DIM);
            if (s > best) { best = s; snprintf(name, sizeof name, "%s", word); }
        }
        if (f) fclose(f);
        char t[320];
        snprintf(t, sizeof t, "%s{\"name\":\"%s\",\"index\":[", j ? "," : "", name);
        sb_add(&b, t);
        int first = 1;
        for (int i = 0; i < n; i++)
            if (label[i] == j) { snprintf(t, sizeof t, first ? "%d" : ",%d", i); sb_add(&b, t); first = 0; }
        sb_add(&b, "]}");
    }
    sb_add(&b, "]");
    free(label); free(head);
    info->content = b.s;
    return 0;
}

int NliDestroy(JSON_INFO *info) { free(info->content); info->content = 0; return 0; }

/* ---------- similar photos ---------- */

typedef struct { float *feats; } SIMILAR_FEATS_INFO;
typedef struct { float *feats; int count; float threshold; } SIMILAR_CLUSTER;
typedef struct { int count; int *labels; } SIMILAR_CLUSTER_INFO;

void *GetSimilarHandle(void) { return new_handle(); }

int SimilarInit(handle_t *h, const char *dir, int threads) {
    const char *m[] = {"similar_V1_20230210.tim", 0};
    return init_handle(h, dir, threads, m);
}

/* 0 with a feature, -1 for a screenshot, -2 when the bytes are no image */
int SimilarDetectPath(handle_t *h, const unsigned char *buf, int size, SIMILAR_FEATS_INFO *info) {
    if (!h || !h->ready) return -3;
    int n, w, ht;
    unsigned char *img = image_bytes(buf, size, &n);
    info->feats = 0;
    if (!image_size(img, n, &w, &ht)) { free(img); return -2; }
    if (ht * 10 >= w * 17) { free(img); return -1; }
    info->feats = malloc(SIM_DIM * sizeof(float));
    seeded_vector(fnv(img, n, 0), info->feats, SIM_DIM);
    free(img);
    return 0;
}

/* groups of two or more vectors within threshold get labels 1..count; the rest get 0 */
int SimilarCluster(SIMILAR_CLUSTER *param, SIMILAR_CLUSTER_INFO *info) {
    int n = param->count;
    if (n < 0 || (n > 0 && !param->feats)) return -1;
    int *group = malloc((size_t) (n ? n : 1) * sizeof(int)), *size = calloc(n ? n : 1, sizeof(int));
    int *head = malloc((size_t) (n ? n : 1) * sizeof(int)), k = 0;
    for (int i = 0; i < n; i++) {
        group[i] = -1;
        for (int j = 0; j < k && group[i] < 0; j++)
            if (dot(param->feats + (size_t) head[j] * SIM_DIM, param->feats + (size_t) i * SIM_DIM, SIM_DIM) >= param->threshold) group[i] = j;
        if (group[i] < 0) { head[k] = i; group[i] = k++; }
        size[group[i]]++;
    }
    int *id = calloc(k ? k : 1, sizeof(int)), count = 0;
    for (int j = 0; j < k; j++) if (size[j] > 1) id[j] = ++count;
    info->labels = malloc((size_t) (n ? n : 1) * sizeof(int));
    for (int i = 0; i < n; i++) info->labels[i] = id[group[i]];
    info->count = count;
    free(group); free(size); free(head); free(id);
    return 0;
}

int SimilarDestroyStruct(SIMILAR_FEATS_INFO *f, SIMILAR_CLUSTER_INFO *c) {
    if (f) { free(f->feats); f->feats = 0; }
    if (c) { free(c->labels); c->labels = 0; c->count = 0; }
    return 0;
}

int SimilarDestroy(handle_t *h, SIMILAR_FEATS_INFO *f, SIMILAR_CLUSTER_INFO *c) {
    if (h) h->ready = 0;
    return SimilarDestroyStruct(f, c);
}

int SimilarDestroyModel(handle_t *h) { if (h) h->ready = 0; return 0; }

/* ---------- photo effects ---------- */

typedef struct { unsigned char *img; int img_size; } IMAGE_INFO;

/* rescales the JPEG's quantisation tables: DC (the block's mean) around mid-grey and AC (the
   block's detail); table 0 is brightness, the others colour */
static int requant(handle_t *h, const unsigned char *buf, int size, IMAGE_INFO *info,
                   float lumaDc, float chromaDc, float ac) {
    if (!h || !h->ready) return -1;
    int n;
    unsigned char *img = image_bytes(buf, size, &n);
    info->img = 0; info->img_size = 0;
    if (n < 4 || img[0] != 0xFF || img[1] != 0xD8) { free(img); return -2; }
    int i = 2;
    while (i + 4 < n && img[i] == 0xFF && img[i + 1] != 0xDA) {
        int len = (img[i + 2] << 8) | img[i + 3];
        if (img[i + 1] == 0xDB) {
            int q = i + 4;
            while (q < i + 2 + len) {
                int wide = img[q] >> 4, table = img[q] & 15;
                for (int z = 0; z < 64; z++) {
                    float f = z == 0 ? (table == 0 ? lumaDc : chromaDc) : ac;
                    int at = q + 1 + (wide ? 2 * z : z);
                    int v = wide ? (img[at] << 8) | img[at + 1] : img[at];
                    v = (int) (v * f + 0.5f);
                    v = v < 1 ? 1 : v > (wide ? 65535 : 255) ? (wide ? 65535 : 255) : v;
                    if (wide) { img[at] = (unsigned char) (v >> 8); img[at + 1] = (unsigned char) v; }
                    else img[at] = (unsigned char) v;
                }
                q += 1 + (wide ? 128 : 64);
            }
        }
        i += 2 + len;
    }
    info->img = img;
    info->img_size = n;
    return 0;
}

void *SKYSegmentHandle(void) { return new_handle(); }
void *MODSegmentHandle(void) { return new_handle(); }
void *GetTransferHandle(void) { return new_handle(); }
void *GetANFaceHandle(void) { return new_handle(); }
void *GetCartoonHandle(void) { return new_handle(); }

int SkySegmentInit(handle_t *h, const char *dir, int t) { const char *m[] = {"skysegmentv1.tim", 0}; return init_handle(h, dir, t, m); }
int ISegmentInit(handle_t *h, const char *dir, int t) { const char *m[] = {"MODNetv1.tim", 0}; return init_handle(h, dir, t, m); }
int ANFaceInit(handle_t *h, const char *dir, int t) { const char *m[] = {"ScrfdModel.tim", "paint512.tim", 0}; return init_handle(h, dir, t, m); }
int CartoonInit(handle_t *h, const char *dir, int t) { const char *m[] = {"cartoonizationv1.tim", 0}; return init_handle(h, dir, t, m); }

int TransferInit(handle_t *h, const char *dir, int style, int cores) {
    static const char *names[] = {"stylecandyv1.tim", "stylemosaicv1.tim", "stylepointilismv1.tim", "stylerainprincessv1.tim", "styleudniev1.tim"};
    if (style < 0 || style > 4) return -1;
    const char *m[] = {names[style], 0};
    return init_handle(h, dir, style, m);
}

/* the sky and background: colour strengthened by a factor (1.2 to 1.7) drawn from the second image's bytes */
static float second_image_weight(const unsigned char *buf, int size) {
    uint64_t s = fnv(buf, size > 4096 ? 4096 : size, 0);
    return 1.2f + (float) (s % 50) / 100.0f;
}

int SkySegmentInfer(handle_t *h, const unsigned char *b1, int n1, const unsigned char *b2, int n2, IMAGE_INFO *info) {
    return requant(h, b1, n1, info, 1.0f, second_image_weight(b2, n2), 1.0f);
}

int ISegmentInfer(handle_t *h, const unsigned char *b1, int n1, const unsigned char *b2, int n2, IMAGE_INFO *info) {
    return requant(h, b1, n1, info, 1.0f, second_image_weight(b2, n2), 0.3f);
}

int TransferInfer(handle_t *h, const unsigned char *b, int n, IMAGE_INFO *info) {
    return requant(h, b, n, info, 1.0f, 1.3f, 2.0f + h->opt);
}

int ANFaceInfer(handle_t *h, const unsigned char *b, int n, IMAGE_INFO *info) {
    return requant(h, b, n, info, 1.15f, 0.8f, 0.6f);
}

int CartoonInfer(handle_t *h, const unsigned char *b, int n, IMAGE_INFO *info) {
    return requant(h, b, n, info, 1.1f, 1.6f, 0.05f);
}

static int free_image(IMAGE_INFO *info) { free(info->img); info->img = 0; info->img_size = 0; return 0; }
int SkySegmentDestroyStruct(IMAGE_INFO *i) { return free_image(i); }
int ISegmentDestroyStruct(IMAGE_INFO *i) { return free_image(i); }
int TransferDestroyStruct(IMAGE_INFO *i) { return free_image(i); }
int ANFaceDestroyStruct(IMAGE_INFO *i) { return free_image(i); }
int CartoonDestroyStruct(IMAGE_INFO *i) { return free_image(i); }
int SkySegmentDestroyModel(handle_t *h) { h->ready = 0; return 0; }
int ISegmentDestroyModel(handle_t *h) { h->ready = 0; return 0; }
int TransferDestroyModel(handle_t *h) { h->ready = 0; return 0; }
int ANFaceDestroyModel(handle_t *h) { h->ready = 0; return 0; }
int CartoonDestroyModel(handle_t *h) { h->ready = 0; return 0; }
