#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR of the build to target/aar/<scope>/<artifactId>-<version>.aar.
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (compile/runtime AARs) or target/test-classes (test-scope AARs);
#  2. runs aapt (v1) once over src/main/res + every library's res/, producing
#     target/generated-sources/r/**/R.java (the app's R and one R per library package, all
#     with the same ids) and target/app-res.apk (resources.arsc + compiled XML) for Robolectric;
#  3. renames the support-library references of the refresh-layout kernel to androidx (Jetify.java).
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build directory}
ASM_CP=${3:?asm class path}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR=$BUILD/aar
WORK=$BUILD/aar-unpacked
GEN=$BUILD/generated-sources/r
APK=$BUILD/app-res.apk

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- up to date? (same AAR set, no newer res/manifest/script than the last apk) ----
mkdir -p "$WORK"
aar_set=$(cd "$AAR_DIR" 2>/dev/null && find . -name '*.aar' -printf '%p %s\n' | sort || true)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -f "$WORK/aar-set.txt" ] \
   && [ "$aar_set" = "$(cat "$WORK/aar-set.txt")" ] \
   && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" "$0" -newer "$APK" -print -quit)" ] \
   && [ ! -d "$BASEDIR/src/main/assets" -o -z "$(find "$BASEDIR/src/main/assets" -newer "$APK" -print -quit 2>/dev/null)" ]; then
  echo "android-res: up to date"
  exit 0
fi

# ---- remove what a previous run unpacked and extracted (an AAR may have changed version) ----
rm -rf "$WORK"/*/
for list in "$WORK"/extracted-*.txt; do
  [ -f "$list" ] || continue
  dest=$(head -n1 "$list")
  tail -n +2 "$list" | while IFS= read -r f; do rm -f -- "$dest/$f"; done
  rm -f "$list"
done

extract() { # jar destdir listfile
  mkdir -p "$2"
  [ -f "$3" ] || echo "$2" > "$3"
  unzip -Z1 "$1" | grep -v '/$' >> "$3" || true
  unzip -qo "$1" -d "$2"
}

# Library res/ is written for aapt2; aapt v1 rejects three things in it:
#  <id name="a"/> in values*.xml               -> "Found tag id where item is expected"
#  <attr format="dimension" name="android:translationX"/> inside a declare-styleable
#                                              -> 'Attribute "android:translationX" has already been defined'
#  a layout that says @id/a before the @+id/a further down the same file
#                                              -> "No resource found that matches the given name"
aapt1_compat() { # resdir
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  local ids
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" --include='*.xml' | sed 's#@+id/##' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$1/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
      echo '</resources>'; } > "$1/values/aapt1_forward_ids.xml"
  fi
}

res_args=()
packages=()
for scope_dir in "$AAR_DIR"/*/; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  case $scope in
    compile|runtime|provided|system) dest=$BUILD/classes; list=$WORK/extracted-main.txt; main=1 ;;
    test) dest=$BUILD/test-classes; list=$WORK/extracted-test.txt; main=0 ;;
    *) echo "unexpected scope dir $scope_dir" >&2; exit 1 ;;
  esac
  for aar in "$scope_dir"*.aar; do
    [ -f "$aar" ] || continue
    lib=$WORK/$scope/$(basename "$aar" .aar)
    rm -rf "$lib" && mkdir -p "$lib"
    unzip -qo "$aar" -d "$lib"
    if [ -f "$lib/classes.jar" ]; then extract "$lib/classes.jar" "$dest" "$list"; fi
    for j in "$lib"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$dest" "$list"; fi
    done
    if [ $main = 0 ]; then continue; fi
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
      aapt1_compat "$lib/res"
      res_args+=(-S "$lib/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)
      if [ -n "$pkg" ]; then packages+=("$pkg"); fi
    fi
  done
done
java -cp "$ASM_CP" "$BASEDIR/build-tools/Jetify.java" "$BUILD/classes/com/scwang/smart"
rm -f "$BUILD/classes/META-INF/MANIFEST.MF" "$BUILD/test-classes/META-INF/MANIFEST.MF"

# R classes the library bytecode refers to (normally exactly the packages with res/ above;
# a package missing here would be a NoClassDefFoundError at run time)
refs=$(for j in "$WORK"/{compile,runtime,provided,system}/*/classes.jar; do
         if [ -f "$j" ]; then unzip -p "$j" '*.class' | grep -aoE '[a-z][a-zA-Z0-9_/]*/R\$[a-z]+' || true; fi
       done | sed -e 's/\$.*//' -e 's#/R$##' -e 's#/#.#g' | grep -vx 'android' | sort -u || true)
extra=$( { printf '%s\n' "${packages[@]:-}"; printf '%s\n' "$refs"; } | grep -v '^$' | sort -u | paste -sd: - || true)

rm -rf "$GEN" && mkdir -p "$GEN"
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

# -S order = precedence: the app's res first, then the libraries (overlays, hence
# --auto-add-overlay). --extra-packages writes the same R (same ids, all fields) into each
# library package, so library bytecode finds its R.<type>.<name> fields.
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  "${assets[@]}" \
  -J "$GEN" \
  -F "$APK"
{ set +x; } 2>/dev/null
echo "$aar_set" > "$WORK/aar-set.txt"
