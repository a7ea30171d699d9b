#!/bin/bash
# Called by maven-antrun-plugin at generate-sources (cwd = project root).
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aars (main) and target/aars-test (test only)
# 2. puts their classes on every class path by unzipping classes.jar (+ libs/*.jar) into target/classes
#    (target/test-classes for test-only AARs)
# 3. filters the AARs' res/ folders for Debian's aapt (aapt1, framework API 29), see filter_res below
# 4. runs aapt: R.java for the app package and target/android/resources.apk; then scripts/r-gen.py writes
#    an R.java for every library package (from its R.txt), except packages that ship a hand-written
#    R.java in src/main/java
#    Hand-written R.java files (in the filtered source copy) are checked against the table by scripts/r-check.py
# 5. writes com/android/tools/test_config.properties (what Robolectric reads) into target/test-classes
set -euo pipefail

APP_PKG=net.cytenix.Pathe2
# packages whose code imports an R of their own that must carry the app's ids (com.galvitia.cgp.R, ...)
EXTRA_PKGS=com.galvitia.cgp:com.melvarel.sdk
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
OUT=$T/android
R_DIR=$T/generated-sources/r
MAX_API=29   # API level of Debian's framework-res.apk: resource dirs qualified -vNN above it are dropped

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 = dir with *.aar, $2 = classes output dir
  local a d j
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
      done
      touch "$d/.done"
    fi
  done
}
# the AAR classes are unpacked once into target/aar-classes; target/classes starts every build as a copy
# of them, so that no class compiled by an earlier build (a Dagger factory, a members injector) hides
# from kapt that it must be generated again
[ -d $T/aar-classes/androidx ] || rm -f $T/aars/*/.done
unpack $T/aars $T/aar-classes
rm -rf $T/classes && cp -a $T/aar-classes $T/classes
[ -d $T/aar-test-classes/androidx ] || rm -f $T/aars-test/*/.done 2>/dev/null || true
unpack $T/aars-test $T/aar-test-classes
rm -rf $T/test-classes && cp -a $T/aar-test-classes $T/test-classes

# ---- resources ----
# aapt1 knows API 29 only and no aapt2 syntax. For each library res/ folder (copied):
#  - drop folders qualified -vNN with NN > MAX_API (values-v31, color-v31, ...)
#  - drop references to framework attributes that framework-res.apk (API 29) does not define
#    (android:lStar, ...): <attr name="android:X"/> in declare-styleable, <item name="android:X">, android:X="..."
#    The R fields that disappear with them are re-added by scripts/r-fixup.py (pointing at the real
#    framework id, read from android-all's android.R$attr), so library code that reads them still links.
KNOWN=$OUT/framework-attrs.txt
mkdir -p $OUT
if [ ! -s $KNOWN ] || [ $FW -nt $KNOWN ]; then
  aapt dump resources $FW | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $KNOWN
fi

RES_ARGS=(-S src/main/res)
LIBR=()
rm -rf $OUT/res; mkdir -p $OUT/res
for d in $T/aars/*/; do
  d=${d%/}; n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then
    if [ -f "src/main/java/${pkg//.//}/R.java" ]; then
      echo "android-prep: $pkg has a hand-written R.java, no R generated for it"
    else
      LIBR+=("$pkg=$d/R.txt")
    fi
  fi
  [ -d "$d/res" ] || continue
  # exoplayer-ui declares the same attrs and layouts as media3-ui (its successor) in a form that aapt1
  # refuses as a redefinition: media3-ui's copy serves both, exoplayer-ui's R fields point at it
  case "$n" in exoplayer-ui-*) continue;; esac
  mkdir -p "$OUT/res/$n"
  for rd in "$d"/res/*/; do
    [ -d "$rd" ] || continue
    rd=${rd%/}; q=$(basename "$rd")
    v=$(echo "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    if [ -n "$v" ] && [ "$v" -gt $MAX_API ]; then continue; fi
    cp -r "$rd" "$OUT/res/$n/"
  done
  RES_ARGS+=(-S "$OUT/res/$n")
done
python3 scripts/res-filter.py $KNOWN $OUT/res

# assets: the app's own and each AAR's (threetenabp's time-zone database ...), merged into one folder
rm -rf $OUT/assets; mkdir -p $OUT/assets
for a in $T/aars/*/assets src/main/assets; do
  [ -d "$a" ] && cp -r "$a"/. $OUT/assets/
done

rm -rf $R_DIR; mkdir -p $R_DIR
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES_ARGS[@]}" \
  -A $OUT/assets \
  -J $R_DIR --extra-packages $EXTRA_PKGS \
  --output-text-symbols $OUT -F $OUT/resources.apk
{ set +x; } 2>/dev/null
# library R classes: not aapt's --extra-packages (a full copy of the app R per package, 79 MB of Java for
# 31 packages here) but AGP-style, from each library's R.txt (see scripts/r-gen.py)
python3 scripts/r-gen.py $OUT/R.txt $R_DIR "${LIBR[@]}"
# hand-written R classes (compiled from the filtered copy): check their ids against the table, renumber
# those that aapt1 could not pin (it always makes attr type 0x01, so 0x7f01.. anim / 0x7f04.. attr ids fail)
HAND_R=$(find $T/src-main-java -name R.java 2>/dev/null || true)
[ -z "$HAND_R" ] || python3 scripts/r-check.py $OUT/R.txt $HAND_R

mkdir -p $T/test-classes/com/android/tools
P=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_resources=$P/src/main/res
android_merged_assets=$P/$OUT/assets
android_resource_apk=$P/$OUT/resources.apk
android_custom_package=$APP_PKG
EOF
echo "android-prep: $(ls $T/aars/*.aar | wc -l) AARs, R for $APP_PKG + ${#LIBR[@]} library packages"
