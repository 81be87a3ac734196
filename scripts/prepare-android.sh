#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of every AAR on the class path (Maven puts
# none there), makes R with aapt from the app's and the AARs' resources, and writes Robolectric's
# test_config.properties. Skipped while its inputs are older than the stamp.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
STAMP=$T/android.stamp
OUT=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ -f "$STAMP" ] && [ -z "$(find pom.xml scripts src/main/AndroidManifest.xml src/main/res stubs/res \
        $T/aars-main.txt $T/aars-test.txt -newer "$STAMP" 2>/dev/null)" ] && [ -d $T/classes/androidx ]; then
    exit 0
fi

aars() { tr ':' '\n' < "$1"; echo; }
# Files extracted by the last run go first, so a changed version leaves no stale classes.
if [ -f $T/extracted.txt ]; then
    xargs -d '\n' rm -f < $T/extracted.txt
fi
: > $T/extracted.txt
rm -rf $T/aars "$OUT"
mkdir -p $T/aars $T/classes $T/test-classes "$OUT" $T/test-config/com/android/tools

extract_jar() { # jar, destination
    (cd "$2" && unzip -o -q "$1" \
        && unzip -Z1 "$1" | grep -v '/$' | sed "s|^|$2/|") >> $T/extracted.txt || true
}

RES_DIRS=()
PACKAGES=()
main_aars=$(aars $T/aars-main.txt | grep -v '^$' || true)
while read -r aar; do
    [ -n "$aar" ] || continue
    dest=classes
    if ! grep -qxF "$aar" <<< "$main_aars"; then dest=test-classes; fi
    dir=$T/aars/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -o -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && extract_jar "$(realpath "$jar")" "$(realpath $T/$dest)"
    done
    if [ "$dest" = classes ] && [ -d "$dir/res" ]; then
        # AAR resources are written for aapt2; aapt 1 needs these rewrites.
        find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
            s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
            s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
            s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
        find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's/="\@id\//="\@+id\//g'
        RES_DIRS=("$dir/res" "${RES_DIRS[@]}")
    fi
    if [ "$dest" = classes ] && [ -f "$dir/R.txt" ]; then
        PACKAGES+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done < <(aars $T/aars-test.txt)

ARGS=(package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res)
[ -d stubs/res ] && ARGS+=(-S stubs/res)
for d in "${RES_DIRS[@]}"; do ARGS+=(-S "$d"); done
ARGS+=(-I "$FRAMEWORK" -J "$OUT" --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F $T/resources.ap_)
aapt "${ARGS[@]}"

cat > $T/test-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.g_c.fakesnapmap
EOF
touch "$STAMP"
